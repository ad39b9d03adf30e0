/*
 * Runs a one-argument callback over three captured values d, e and f, with the index c choosing
 * the behaviour. The cases cover database query and raw-query helpers, launch continuation and
 * language setup for EmptyActivity, applying filters in FilterFragment, and hiding a progress view
 * before a completion callback. The two constructors differ only in argument order and in typing d
 * as a String. Each case casts its captured values and its argument to the types it needs, so a
 * mismatch throws ClassCastException.
 */
package androidx.room.support

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import app.taskey.android.dao.CommonDao_Impl
import app.taskey.android.network.API
import app.taskey.android.ui.activities.EmptyActivity

import com.appmysite.baselibrary.utils.AMSLanguageUtils

import compose.EmptyActivityContent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import prefs.PreferenceUtils

import screens.CompletionCallback
import screens.FilterFragment
import screens.ProgressHost

// Callbacks with three captured values, chosen by index.
class c_2 : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke.
     */
    @JvmField val c: Int
    @JvmField val e: Any?
    @JvmField val d: Any?
    @JvmField val f: Any?

    constructor(c: Int, d: String?, e: Any?, f: Any?) {
        this.c = c
        this.e = e
        this.d = d
        this.f = f
    }

    /**
     * Here the index comes last, and d may be of any type.
     */
    constructor(d: Any?, e: Any?, f: Any?, c: Int) {
        this.c = c
        this.d = d
        this.e = e
        this.f = f
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (c) {
            0 -> {
                val database = o as SupportSQLiteDatabase
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(
                    d as String, e as String, f as Array<Any?>, database
                )
            }
            1 -> {
                val connection = o as SQLiteConnection
                // e is the DAO and d the SQL. f holds the bound arguments, which are passed
                // through as an ArrayList.
                return CommonDao_Impl.queryWithArgsOnConnection(e as CommonDao_Impl, d as String, f as ArrayList<*>, connection)
            }
            2 -> {
                val query = f as RoomRawQuery
                val connection = o as SQLiteConnection
                return CommonDao_Impl.rawQueryOnConnection(e as CommonDao_Impl, d as String, query, connection)
            }
            3 -> {
                val booleanValue = o as Boolean
                val activity = e as EmptyActivity
                // A true result marks both states as complete, with progress at 1.0, and carries
                // on launching. A false result replaces the screen's content with
                // EmptyActivityContent in variant 0.
                if (booleanValue) {
                    (d as MutableState<Boolean>).value = true
                    (f as MutableState<Float>).value = 1.0f
                    activity.continueLaunch()
                } else {
                    activity.cvMain.setContent(
                        composableLambdaInstance(-112523073, true, EmptyActivityContent(activity, 0))
                            as @Composable () -> Unit
                    )
                }
                return Unit
            }
            4 -> {
                val activity = e as EmptyActivity
                // Nothing happens once the activity is closed, so no language is applied or saved.
                if (!activity.isClosed) {
                    AMSLanguageUtils.setDownloadedLanguage(d as String)
                    (f as c_2).invoke(true)
                    PreferenceUtils.putString(activity.languageName, "languageName", activity)
                    PreferenceUtils.putString(activity.languageTitle, "languageTitle", activity)
                    // Only the part before the first hyphen is saved, e.g. "pt-BR" is stored as
                    // "pt". A code with no hyphen is stored whole.
                    PreferenceUtils.putString(activity.languageCode.split("-")[0], API.LANG, activity)
                }
                return Unit
            }
            5 -> {
                // A false argument leaves the map and the filters untouched.
                if (o as Boolean) {
                    val list = d as ArrayList<String>
                    val map = f as HashMap<String, Any?>
                    for (key in list) {
                        // This changes the shared map in place, so whoever holds that map also
                        // loses these keys.
                        map.remove(key)
                    }
                    val fragment = e as FilterFragment
                    // The coroutine is tied to the view lifecycle, so it is cancelled if the view
                    // is destroyed before applyFilters finishes.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.applyFilters(map, list)
                    }
                }
                return Unit
            }
            else -> {
                val booleanValue = o as Boolean
                val ref = f as Ref.ObjectRef<View>
                val host = e as ProgressHost
                // Hiding the progress view is posted to the main looper. It runs on the main
                // thread and reads ref.element only at that later time. The callback on the next
                // line runs at once on the calling thread, so it can run before the progress view
                // is hidden.
                Handler(Looper.getMainLooper()).post { host.hideProgress(ref.element) }
                (d as CompletionCallback).invoke(booleanValue)
                return Unit
            }
        }
    }
}
