/*
 * Builds fragment screens from plain views made in code and ties them to shared preferences, the
 * product database and the apps repository. MyAppsFragment lists app names from its repository and
 * hosts the progress bar while they load. HomeFragment and FilterFragment cast their activity to
 * HomeActivity to reach its dao, so they work only inside one. PageDetailFragment listens to the
 * CMS preferences while its view exists. Button clicks hand the fragment to j_2 or c_2 with a code
 * number.
 */
package screens

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.room.RoomRawQuery
import androidx.room.i
import androidx.room.j_2
import androidx.room.support.c_2

import app.taskey.android.databinding.FragmentPagesDetailBinding
import app.taskey.android.network.AdminService
import app.taskey.android.ui.activities.HomeActivity

import shared.SharedState

import viewmodel.AdminViewModelFactory

/**
 * showProgress returns the view that hideProgress later takes, so a caller hides exactly the view
 * it showed.
 */
interface ProgressHost {
    fun showProgress(): View
    fun hideProgress(progress: View)
}

/**
 * Being a fun interface lets callers pass a plain lambda, as onRefreshApps does.
 */
fun interface CompletionCallback {
    fun invoke(success: Boolean)
}

/**
 * Same file name that PreferenceUtils and the tests use, so their writes reach the listener below.
 */
private fun Context.preferences() = getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

private fun Fragment.column(vararg views: View) = LinearLayout(activity).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach { addView(it) }
}

private fun Fragment.button(text: String, onClick: () -> Unit) = Button(activity).apply {
    this.text = text
    setOnClickListener { onClick() }
}

private fun Fragment.textView(hint: String) = TextView(activity).apply { this.hint = hint }

class MyAppsFragment : Fragment(), ProgressHost {
    lateinit var progress: ProgressBar
    lateinit var amsApp: AppsList
    /**
     * Lazy, so it is built only after the fragment is attached, when activity and its filesDir
     * exist. The endpoint is apps.
     */
    private val factory by lazy { AdminViewModelFactory(AdminService(activity.filesDir), "apps", this) }

    inner class AppsList : TextView(activity) {
        /**
         * On success, the names are shown one per line; on failure, a fixed message is shown.
         */
        fun onRefreshApps() = factory.repository.loadApps {
            text = if (it) factory.repository.apps.joinToString("\n") else "The apps could not be loaded"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // Starts hidden; showProgress makes it visible.
        progress = ProgressBar(activity).apply { visibility = View.GONE }
        amsApp = AppsList().apply { hint = "Apps" }
        return column(progress, amsApp)
    }

    override fun showProgress() = progress.apply { visibility = View.VISIBLE }

    override fun hideProgress(progress: View) {
        progress.visibility = View.GONE
    }
}

class HomeFragment : Fragment() {
    lateinit var list: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        list = textView("Products")
        // Button first, list second; the test clicks child 0 to refresh.
        return column(button("Refresh") { j_2(this, 10)() }, list)
    }

    /**
     * Writes into the given fragment's list, not necessarily this one's, using the hosting
     * HomeActivity's dao. requireActivity throws when the fragment is detached.
     */
    fun reload(fragment: HomeFragment) {
        fragment.list.text = (requireActivity() as HomeActivity).dao.getAll().joinToString("\n")
    }
}

class FilePickerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        button("Choose file") { j_2(this, 9)() }

    /**
     * True while the permission is not granted, for example CAMERA before the user allows it.
     */
    fun needsPermission(permission: String) = activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
}

class CustPagesView(context: Context) : TextView(context) {
    fun refreshFonts() {
        // A missing font key gives null, which Typeface.create turns into the default family.
        typeface = Typeface.create(context.preferences().getString("font", null), Typeface.NORMAL)
    }
}

class PageDetailFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // Registered here and unregistered in onDestroyView, so the listener lasts exactly as long
        // as the view.
        activity.preferences().registerOnSharedPreferenceChangeListener(this)
        return CustPagesView(activity).apply { hint = "Page" }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Only the font key matters. A null key, which clearing the preferences can send, is
        // ignored.
        if (key == "font") j_2(this, 11)()
    }

    override fun onDestroyView() {
        activity.preferences().unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    /**
     * The view is a CustPagesView, so it fills both binding fields. Called while there is no view,
     * the cast fails.
     */
    fun requireBinding() = (view as CustPagesView).let { FragmentPagesDetailBinding(it, it) }
}

class FilterFragment : Fragment() {
    /**
     * Maps a filter name (attributes, categories or tags) to a List of chosen values.
     */
    val filters = HashMap<String, Any?>()
    lateinit var results: TextView
    /**
     * Gives the code passed to i for each filter name; any other key makes getValue throw in
     * applyFilters.
     */
    private val likes = mapOf("attributes" to 10, "categories" to 11, "tags" to 12)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        results = textView("Results")
        // Passes a copy of the current keys, so later changes to filters do not alter the list
        // handed over.
        return column(button("Clear filters") { c_2(ArrayList(filters.keys), this, filters, 5)(true) }, results)
    }

    /**
     * Each value is an OR group and the groups are joined by AND. With tags to [a, b] and
     * categories to [c], where becomes (A OR B) AND (C), each capital being the string i returns
     * for that value. A value that is not a List fails the cast.
     */
    suspend fun applyFilters(filters: Map<String, Any?>, cleared: List<String>) {
        val where = filters.entries.joinToString(" AND ") { (key, values) ->
            (values as List<*>).joinToString(" OR ", "(", ")") { i(likes.getValue(key))(it) as String }
        }
        // An empty map leaves where empty, so every product is listed.
        val sql = "SELECT name FROM products" + if (where.isEmpty()) "" else " WHERE $where"
        // Nothing is bound, so all filter text must already be inside sql.
        results.text = (activity as HomeActivity).dao.rawQuery(RoomRawQuery(sql)).joinToString("\n")
        SharedState.logDebug("[Filters] Cleared $cleared")
    }
}
