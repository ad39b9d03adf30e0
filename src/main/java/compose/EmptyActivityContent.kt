/*
 * Content for an EmptyActivity: index 0 adds a text view saying the language could not be loaded,
 * and any other index adds nothing.
 */
package compose

import android.widget.TextView

import app.taskey.android.ui.activities.EmptyActivity

class EmptyActivityContent(private val activity: EmptyActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) activity.cvMain.addView(TextView(activity).apply { text = "The language could not be loaded" })
    }
}
