/*
 * Holds the lang key and an interface mapping an endpoint to app names.
 */
package app.taskey.android.network

object API {
    const val LANG = "lang"
}

fun interface AdminInterface {
    fun getApps(endpoint: String): List<String>
}
