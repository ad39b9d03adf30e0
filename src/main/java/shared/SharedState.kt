/*
 * Holds process-wide selection and multisite flags and a debug logger with a fixed tag.
 */
package shared

import android.util.Log

object SharedState {
    var selectedText = ""
    var isMultisite = false

    fun logDebug(message: String) = Log.d("SharedState", message)
}
