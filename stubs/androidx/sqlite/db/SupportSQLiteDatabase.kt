// Stand-in for androidx.sqlite.db: the platform database itself.
package androidx.sqlite.db

/**
 * The platform class here; in AndroidX this is an interface.
 */
typealias SupportSQLiteDatabase = android.database.sqlite.SQLiteDatabase
