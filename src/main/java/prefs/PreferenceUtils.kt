/*
 * Saves one string in the private CMS preferences file. The value comes before the key, and apply
 * writes to disk in the background.
 */
package prefs

import android.content.Context

object PreferenceUtils {
    fun putString(value: String, key: String, context: Context) =
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
