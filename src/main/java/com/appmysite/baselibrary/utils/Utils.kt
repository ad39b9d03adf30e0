/*
 * Provides an error log helper with a fixed tag, plus a language value that only
 * setDownloadedLanguage can change.
 */
package com.appmysite.baselibrary.utils

import android.util.Log

object CommonUtils {
    fun showLogsError(message: String) = Log.e("CommonUtils", message)
}

object AMSLanguageUtils {
    var downloadedLanguage = ""
        private set

    fun setDownloadedLanguage(language: String) {
        downloadedLanguage = language
    }
}
