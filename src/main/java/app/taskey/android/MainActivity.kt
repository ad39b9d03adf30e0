/*
 * Shows one full-screen All apps button; a click hands this activity to j_2 with code 5.
 */
package app.taskey.android

import android.app.Activity
import android.os.Bundle
import android.widget.Button

import androidx.room.j_2

class MainActivity : Activity() {
    /**
     * Public so tests can click it; it is set in onCreate, so reading it earlier throws.
     */
    lateinit var allAps: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allAps = Button(this).apply {
            text = "All apps"
            setOnClickListener { j_2(this@MainActivity, 5)() }
        }
        setContentView(allAps)
    }
}
