package repository

import androidx.room.support.c_2

import app.taskey.android.network.AdminInterface

import kotlin.jvm.internal.B_2

import screens.CompletionCallback
import screens.MyAppsFragment

class AdminRepository(val adminInterface: AdminInterface, val endpoint: String, val fragment: MyAppsFragment) {
    var apps = emptyList<String>()

    fun loadApps(callback: CompletionCallback) {
        val ref = B_2().apply { a = fragment.showProgress() }
        val loaded = runCatching { adminInterface.getApps(endpoint) }.onSuccess { apps = it }.isSuccess
        c_2(callback, fragment, ref, 6)(loaded)
    }
}
