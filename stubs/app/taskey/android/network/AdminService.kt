// Stand-in for the admin server: the apps, one a line, from the file that the endpoint names in dir.
package app.taskey.android.network

import java.io.File

class AdminService(private val dir: File) : AdminInterface {
    override fun getApps(endpoint: String) = File(dir, endpoint).readLines()
}
