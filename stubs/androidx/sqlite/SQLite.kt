// Stand-in for androidx.sqlite: a connection and its statements over the platform SQLiteDatabase.
package androidx.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(private val db: SQLiteDatabase) {
    fun prepare(sql: String) = SQLiteStatement(db, sql)
    fun close() = db.close()
}

class SQLiteStatement(private val db: SQLiteDatabase, private val sql: String) : AutoCloseable {
    private val args = ArrayList<String?>()
    private var cursor: Cursor? = null

    fun bindText(index: Int, value: String) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    fun clearBindings() = args.clear()
    /**
     * Bindings count only until the first step; unlike androidx.sqlite, there is no reset().
     */
    fun step() = (cursor ?: db.rawQuery(sql, args.toTypedArray()).also { cursor = it }).moveToNext()
    fun getText(index: Int): String = cursor!!.getString(index)
    fun getLong(index: Int) = cursor!!.getLong(index)
    override fun close() { cursor?.close() }
}
