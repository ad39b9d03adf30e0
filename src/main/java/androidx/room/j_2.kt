/*
 * Runs a deferred, argument-free action on the captured target d, with the index c choosing which
 * action. The cases cover several jobs: database helper calls, iterators over arrays or lists, UI
 * refreshes, a multisite reset that restarts authentication, a permission request for the file
 * picker, and building an AdminRepository. Each case casts d to the type it needs, so pairing an
 * index with the wrong target throws ClassCastException.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants

import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import app.taskey.android.MainActivity
import app.taskey.android.ui.activities.AuthActivity
import app.taskey.android.ui.activities.HomeActivity

import com.appmysite.baselibrary.utils.CommonUtils

import repository.AdminRepository

import screens.FilePickerFragment
import screens.HomeFragment
import screens.MyAppsFragment
import screens.PageDetailFragment

import shared.SharedState

import viewmodel.AdminViewModelFactory

// Deferred actions on a captured target, chosen by index.
class j_2(@JvmField val d: Any?, @JvmField val c: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (c) {
            0 -> return SharedSQLiteStatement.a(d as SharedSQLiteStatement)
            1 -> return AndroidSQLiteDriverConnectionPool.a(d as AndroidSQLiteDriverConnectionPool)
            2 -> return CommonLimitOffsetImpl.a(d as CommonLimitOffsetImpl)
            3 -> return FrameworkSQLiteOpenHelper.a(d as FrameworkSQLiteOpenHelper)
            // Returns the captured value unchanged.
            4 -> return d
            5 -> {
                val activity = d as MainActivity
                // Gives long-press haptic feedback on the allAps view before the reset, so the
                // user feels the gesture register.
                activity.allAps.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // Both multisite keys are removed with apply(), which updates the in-memory
                // preferences at once and writes them to disk in the background.
                activity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("multisite").apply()
                activity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("multisite_selected").apply()
                // The shared flag is cleared before AuthActivity starts, so code that reads it
                // after the restart sees a non-multisite state. This activity is not finished
                // here.
                SharedState.isMultisite = false
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("FromStartUp", false)
                activity.startActivity(intent)
                return Unit
            }
            6 -> return (d as Array<*>).iterator()
            7 -> return (d as List<*>).iterator()
            8 -> {
                val fragment = (d as AuthActivity).currentFragment
                // The refresh runs only when the current fragment is a MyAppsFragment. For any
                // other fragment, or none, the action does nothing.
                if (fragment is MyAppsFragment) {
                    fragment.amsApp.onRefreshApps()
                }
                return Unit
            }
            9 -> {
                CommonUtils.showLogsError("[FilePicker] Permission request callback invoked")
                val list = ArrayList<String>()
                val fragment = d as FilePickerFragment
                // On API 33 and above, image access needs READ_MEDIA_IMAGES rather than
                // READ_EXTERNAL_STORAGE. For example, on API 34 with image access granted but the
                // camera not granted, the list ends up as just CAMERA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (fragment.needsPermission("android.permission.READ_MEDIA_IMAGES")) {
                        list.add("android.permission.READ_MEDIA_IMAGES")
                    }
                } else if (fragment.needsPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                    list.add("android.permission.READ_EXTERNAL_STORAGE")
                }
                if (fragment.needsPermission("android.permission.CAMERA")) {
                    list.add("android.permission.CAMERA")
                }
                // When everything is already granted, the request is skipped and only a log line
                // is written.
                if (!list.isEmpty()) {
                    CommonUtils.showLogsError("[FilePicker] Requesting permissions: " + list)
                    // The fragment's permission result callback gets 1001 as the request code.
                    fragment.requestPermissions(list.toTypedArray(), 1001)
                } else {
                    CommonUtils.showLogsError("[FilePicker] No permissions to request")
                }
                return Unit
            }
            10 -> {
                val fragment = d as HomeFragment
                val activity = fragment.requireActivity()
                (activity as HomeActivity).refreshHome()
                fragment.reload(fragment)
                return Unit
            }
            11 -> {
                SharedState.logDebug("[DynamicFontManager] \ud83d\udd14 Font update received in PageDetailFragment")
                (d as PageDetailFragment).requireBinding().custPagesView.refreshFonts()
                return Unit
            }
            else -> {
                val factory = d as AdminViewModelFactory
                val adminInterface = factory.adminInterface
                val endpoint = factory.endpoint
                val fragment = factory.myAppsFragment
                // The non-null assertion throws NullPointerException when the factory's
                // myAppsFragment is null.
                return AdminRepository(adminInterface, endpoint, fragment!!)
            }
        }
    }
}
