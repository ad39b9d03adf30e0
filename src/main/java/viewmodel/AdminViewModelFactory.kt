/*
 * Keeps the admin interface, endpoint and fragment, and builds the repository once, on first
 * access, by passing itself to j_2 with code 12.
 */
package viewmodel

import androidx.room.j_2

import app.taskey.android.network.AdminInterface

import repository.AdminRepository

import screens.MyAppsFragment

class AdminViewModelFactory(val adminInterface: AdminInterface, val endpoint: String, val myAppsFragment: MyAppsFragment?) {
    val repository by lazy { j_2(this, 12)() as AdminRepository }
}
