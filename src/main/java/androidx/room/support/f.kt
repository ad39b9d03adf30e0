package androidx.room.support

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import app.taskey.android.dao.CommonDao_Impl

// Callbacks on a captured string, chosen by index.
class f(@JvmField val d: String, @JvmField val c: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (c) {
            0 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.C(d, o as SupportSQLiteDatabase)
            1 -> return CommonDao_Impl.executeSqlOnConnection(d, o as SQLiteConnection)
            else -> {
                var s = o as String
                // A blank value falls back to the captured string when that one is longer.
                if (s.isBlank()) {
                    if (s.length < d.length) {
                        s = d
                    }
                } else {
                    // A non-blank value is combined with the captured string, which comes first.
                    s = d + s
                }
                return s
            }
        }
    }
}
