/*
 * Robolectric tests that launch each activity or fragment screen and check what it shows, saves or
 * starts. home opens HomeActivity with the class name of the fragment to show, and screen reads
 * that fragment back from the content container. Some tests call the numbered callables directly
 * with the arguments the app passes. Some idle the main looper so queued work finishes before the
 * asserts. The preferences file name matches the one the app writes.
 */
package app.taskey.android

import android.Manifest.permission.*
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.room.i
import androidx.room.support.*
import app.taskey.android.dao.CommonDao_Impl
import app.taskey.android.ui.activities.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import screens.*
import shared.SharedState

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val prefs get() = getApplication().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    private fun home(fragment: Class<*>? = null) =
        buildActivity(HomeActivity::class.java, Intent(getApplication(), HomeActivity::class.java).putExtra("fragment", fragment?.name)).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun <T> HomeActivity.screen() = fragmentManager.findFragmentById(android.R.id.content) as T

    @Test fun launchSavesLanguageAndGoesOn() {
        val activity = buildActivity(EmptyActivity::class.java).setup().get()
        // Expects launch to save the tag en under lang and then start MainActivity.
        assertEquals("en", prefs.getString("lang", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Runs the content callable again with false and expects the failure text as the
        // ComposeView's first child.
        c_2(mutableStateOf(false), activity, mutableStateOf(0f), 3)(false)
        assertEquals("The language could not be loaded", (activity.cvMain.getChildAt(0) as TextView).text)
    }

    @Test fun allAppsLeavesMultisite() {
        // Sets both multisite keys and the shared flag, so the assert below can see all three
        // cleared.
        prefs.edit().putBoolean("multisite", true).putString("multisite_selected", "1").commit()
        SharedState.isMultisite = true
        val activity = buildActivity(MainActivity::class.java).setup().get()
        activity.allAps.performClick()
        assertFalse(prefs.contains("multisite") || prefs.contains("multisite_selected") || SharedState.isMultisite)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        // The default is true, so this also fails when the extra is missing.
        assertFalse(started.getBooleanExtra("FromStartUp", true))
    }

    @Test fun appsListLoads() {
        val fragment = buildActivity(AuthActivity::class.java).setup().get().currentFragment as MyAppsFragment
        // The apps file is not written yet at launch, so the failure message is expected.
        assertEquals("The apps could not be loaded", fragment.amsApp.text)
        File(getApplication().filesDir, "apps").writeText("Shop\nBlog\n")
        fragment.amsApp.onRefreshApps()
        // The bar stays visible until the main looper runs queued work; after idle the names show
        // and the bar is gone.
        assertEquals(View.VISIBLE, fragment.progress.visibility)
        shadowOf(getMainLooper()).idle()
        // The file text Shop\nBlog\n reads as two lines, which are joined back as Shop\nBlog with
        // no final newline.
        assertEquals("Shop\nBlog", fragment.amsApp.text)
        assertEquals(View.GONE, fragment.progress.visibility)
    }

    @Test fun homeRefreshCountsAndLists() {
        val activity = home()
        // Only name is set; the other columns stay null.
        activity.dao.executeSql("INSERT INTO products (name) VALUES ('Cap'), ('Mug')")
        val fragment = activity.screen<HomeFragment>()
        (fragment.view as ViewGroup).getChildAt(0).performClick()
        assertEquals("2", activity.title)
        assertEquals("Cap\nMug", fragment.list.text)
    }

    @Test fun filePickerAsksMissingPermissions() {
        val activity = home(FilePickerFragment::class.java)
        activity.screen<FilePickerFragment>().view!!.performClick()
        // Robolectric records requestPermissions as an activity started for result, and its extra
        // holds the requested names in order.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        assertEquals(listOf(READ_MEDIA_IMAGES, CAMERA), request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
    }

    @Test fun savedFontRefreshesPage() {
        val activity = home(PageDetailFragment::class.java)
        // Written after the page is shown, so only the change listener can apply the serif font.
        prefs.edit().putString("font", "serif").apply()
        val page = activity.screen<PageDetailFragment>().view as TextView
        assertEquals("serif", shadowOf(page.typeface).fontDescription.familyName)
    }

    @Test fun clearingFiltersAppliesTheRest() {
        val activity = home(FilterFragment::class.java)
        // kid''s is SQL escaping for kid's.
        activity.dao.executeSql("INSERT INTO products VALUES ('Cap', '', 'kid''s', 'new'), ('Mug', '', 'home', 'new')")
        val fragment = activity.screen<FilterFragment>()
        fragment.filters["tags"] = listOf("old")
        fragment.filters["categories"] = listOf("kid's")
        // Clears tags, so only categories = kid's should still apply, matching Cap alone. If old
        // were still required, no row would match and the text would be empty.
        c_2(arrayListOf("tags"), fragment, fragment.filters, 5)(true)
        shadowOf(getMainLooper()).idle()
        assertEquals("Cap", fragment.results.text)
    }

    @Test fun queryBindsArguments() {
        val dao = CommonDao_Impl.open(getApplication())
        dao.executeSql("INSERT INTO products (name, tags) VALUES ('Cap', 'new'), ('Mug', 'old')")
        // old is bound to the ?, so only Mug matches.
        assertEquals(listOf("Mug"), dao.query("SELECT name FROM products WHERE tags = ?", arrayListOf("old")))
    }

    /**
     * Checks f with code 2 on a blank and on a letter, and that i with code 14 stores a String in
     * SharedState.selectedText but throws on an Int.
     */
    @Test fun helpers() {
        assertEquals("title", f("title", 2)(" "))
        assertEquals("titleA", f("title", 2)("A"))
        i(14)("picked")
        assertEquals("picked", SharedState.selectedText)
        assertThrows(ClassCastException::class.java) { i(14)(1) }
    }
}
