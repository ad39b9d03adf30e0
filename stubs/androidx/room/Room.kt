// Stand-in for androidx.room: the query, transaction and invalidation members the callbacks call.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Default binder clears bindings; Room's default binds nothing.
 */
class RoomRawQuery(val sql: String, val onBindStatement: (SQLiteStatement) -> Unit = ::a) {
    companion object {
        fun a(statement: SQLiteStatement) = statement.clearBindings()
    }
}

object TransactorKt {
    fun a(statement: SQLiteStatement) = statement.step()
}

object TriggerBasedInvalidationTracker {
    fun c(statement: SQLiteStatement) = HashSet<String>().apply { while (statement.step()) add(statement.getText(0)) }
}

class SharedSQLiteStatement(val connection: SQLiteConnection, val sql: String) {
    companion object {
        fun a(s: SharedSQLiteStatement) = s.connection.prepare(s.sql)
    }
}
