// Stand-in for androidx.room.support: deletes and statements on a database.
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase

object AutoClosingRoomOpenHelper {
    object AutoClosingSupportSQLiteDatabase {
        fun o(table: String, whereClause: String, whereArgs: Array<Any?>, db: SupportSQLiteDatabase) =
            db.delete(table, whereClause, whereArgs.map { it?.toString() }.toTypedArray())

        fun C(sql: String, db: SupportSQLiteDatabase) = db.execSQL(sql)
    }
}
