// Stand-in for the Compose renderer: content runs once and adds plain views.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView(context: Context) : FrameLayout(context) {
    /**
     * Runs content at once and never again here, unlike Compose, which recomposes on state
     * changes.
     */
    fun setContent(content: @Composable () -> Unit) {
        removeAllViews()
        content()
    }
}
