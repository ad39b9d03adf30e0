/*
 * Turns one argument into a result by switching on the index c, which is fixed at construction, so
 * one class can serve as many different one-argument callbacks. Each case casts the argument to
 * the type it expects, so a wrong argument type for the chosen index throws ClassCastException.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.taskey.android.dao.CommonDao_Impl

import shared.SharedState

// Single-argument callbacks, chosen by index.
class i(@JvmField val c: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (c) {
            0 -> RoomRawQuery.a(o as SQLiteStatement)
            1 -> TransactorKt.a(o as SQLiteStatement)
            2 -> TriggerBasedInvalidationTracker.c(o as SQLiteStatement)
            3 -> CommonDao_Impl.executeOnConnection(o as SQLiteConnection)
            4 -> CommonDao_Impl.queryOnConnection(o as SQLiteConnection)
            5 -> CommonDao_Impl.readOnConnection(o as SQLiteConnection)
            // Gives a single-use iterator over the sequence; the sequence is not walked until the
            // iterator is used.
            6 -> (o as Sequence<*>).iterator()
            7 -> o
            // This is true only for a null argument.
            8 -> o == null
            9 -> {
                // The cast still throws for a non-Boolean value, even though the value is
                // otherwise dropped.
                o as Boolean
                Unit
            }
            // Single quotes are doubled so the value stays inside the SQL literal.
            10 -> "attributes_data LIKE '%" + (o as String).replace("'", "''") + "%'"
            // Each LIKE case builds a WHERE fragment that matches the text anywhere in its column,
            // e.g. "a'b" gives categories LIKE '%a''b%'.
            11 -> "categories LIKE '%" + (o as String).replace("'", "''") + "%'"
            12 -> "tags LIKE '%" + (o as String).replace("'", "''") + "%'"
            13 -> o as String
            14 -> {
                // Writes to process-wide state, so later readers of selectedText see this value.
                SharedState.selectedText = o as String
                Unit
            }
            else -> {
                o as Boolean
                Unit
            }
        }
    }
}
