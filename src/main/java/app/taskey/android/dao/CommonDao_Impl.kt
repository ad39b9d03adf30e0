/*
 * Opens the app.db database as a driver connection and runs product queries on it. The instance
 * methods each build a callable from i, c_2 or f with a code number and apply it to the
 * connection. The companion functions prepare, step and read statements straight on a connection
 * and close them through use. open creates the products table first, so later queries always find
 * it. Row queries return column 0 as text, one entry per row.
 */
package app.taskey.android.dao

import android.content.Context

import androidx.room.RoomRawQuery
import androidx.room.i
import androidx.room.support.c_2
import androidx.room.support.f
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver

class CommonDao_Impl(private val connection: SQLiteConnection) {
    fun clear() = i(3)(connection)
    fun getAll() = i(4)(connection) as List<*>
    fun count() = i(5)(connection) as Long
    fun query(sql: String, args: ArrayList<*>) = c_2(sql, this, args, 1)(connection) as List<*>
    fun rawQuery(query: RoomRawQuery) = c_2(query.sql, this, query, 2)(connection) as List<*>
    fun executeSql(sql: String) = f(sql, 1)(connection)

    companion object {
        // getDatabasePath gives the absolute file path the driver needs. The CREATE runs on every
        // open, but IF NOT EXISTS leaves an existing table and its rows alone.
        fun open(context: Context) = CommonDao_Impl(AndroidSQLiteDriver().open(context.getDatabasePath("app.db").path)).apply {
            executeSql("CREATE TABLE IF NOT EXISTS products (name TEXT, attributes_data TEXT, categories TEXT, tags TEXT)")
        }

        fun executeOnConnection(connection: SQLiteConnection) = connection.prepare("DELETE FROM products").use { it.step() }

        fun queryOnConnection(connection: SQLiteConnection) = rows(connection.prepare("SELECT name FROM products ORDER BY name"))

        fun readOnConnection(connection: SQLiteConnection) = connection.prepare("SELECT COUNT(*) FROM products").use {
            it.step()
            it.getLong(0)
        }

        // Binds arguments as text at positions 1, 2 and so on, in list order. With
        // arrayListOf("old"), the first ? gets 'old'.
        fun queryWithArgsOnConnection(dao: CommonDao_Impl, sql: String, args: ArrayList<*>, connection: SQLiteConnection) =
            rows(connection.prepare(sql).apply { args.forEachIndexed { n, arg -> bindText(n + 1, arg.toString()) } })

        fun rawQueryOnConnection(dao: CommonDao_Impl, sql: String, query: RoomRawQuery, connection: SQLiteConnection) =
            rows(connection.prepare(sql).apply(query.onBindStatement))

        fun executeSqlOnConnection(sql: String, connection: SQLiteConnection) = connection.prepare(sql).use { it.step() }

        // Steps until no row is left and collects column 0 as text. use closes the statement even
        // when a step throws.
        private fun rows(statement: SQLiteStatement) = statement.use { buildList { while (it.step()) add(it.getText(0)) } }
    }
}
