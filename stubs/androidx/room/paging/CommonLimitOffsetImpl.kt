// Stand-in for androidx.room.paging: counts the rows of a paged query.
package androidx.room.paging

import androidx.sqlite.SQLiteConnection

class CommonLimitOffsetImpl(val connection: SQLiteConnection, val sql: String) {
    companion object {
        fun a(impl: CommonLimitOffsetImpl) = impl.connection.prepare("SELECT COUNT(*) FROM (${impl.sql})").use {
            it.step()
            it.getLong(0).toInt()
        }
    }
}
