// Stand-in for androidx.room.coroutines: a pool that opens a connection of its driver.
package androidx.room.coroutines

import androidx.sqlite.driver.AndroidSQLiteDriver

class AndroidSQLiteDriverConnectionPool(val driver: AndroidSQLiteDriver, val fileName: String) {
    companion object {
        fun a(pool: AndroidSQLiteDriverConnectionPool) = pool.driver.open(pool.fileName)
    }
}
