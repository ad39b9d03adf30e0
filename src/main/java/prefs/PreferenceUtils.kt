package prefs

import android.content.Context

object PreferenceUtils {
    fun putString(value: String, key: String, context: Context) =
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putString(key, value).apply()
}
