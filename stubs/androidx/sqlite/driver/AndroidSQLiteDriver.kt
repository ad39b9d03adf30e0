// Stand-in for androidx.sqlite.driver: opens a platform database as a connection.
package androidx.sqlite.driver

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection

class AndroidSQLiteDriver {
    fun open(fileName: String) = SQLiteConnection(SQLiteDatabase.openOrCreateDatabase(fileName, null))
}
