/*
 * Loads app names through AdminInterface for one endpoint and keeps the last successful list in
 * apps.
 */
package repository

import android.view.View

import androidx.room.support.c_2

import app.taskey.android.network.AdminInterface

import kotlin.jvm.internal.Ref

import screens.CompletionCallback
import screens.MyAppsFragment

class AdminRepository(val adminInterface: AdminInterface, val endpoint: String, val fragment: MyAppsFragment) {
    var apps = emptyList<String>()

    fun loadApps(callback: CompletionCallback) {
        // The shown progress view goes into a Ref, which c_2 receives along with the callback and
        // the fragment.
        val ref = Ref.ObjectRef<View>().apply { element = fragment.showProgress() }
        // runCatching catches any exception from getApps. On failure, apps keeps its previous list
        // and loaded is false.
        val loaded = runCatching { adminInterface.getApps(endpoint) }.onSuccess { apps = it }.isSuccess
        c_2(callback, fragment, ref, 6)(loaded)
    }
}
