// Stand-in for androidx.sqlite.db.framework: opens the named database of a context.
package androidx.sqlite.db.framework

import android.content.Context

class FrameworkSQLiteOpenHelper(val context: Context, val name: String) {
    companion object {
        fun a(helper: FrameworkSQLiteOpenHelper) = helper.context.openOrCreateDatabase(helper.name, 0, null)
    }
}
