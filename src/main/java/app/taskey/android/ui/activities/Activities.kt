/*
 * Sets up three activities, each filling the screen in onCreate. EmptyActivity holds a ComposeView
 * and passes the locale tag and two state holders to c_2. AuthActivity shows the apps fragment.
 * HomeActivity shows the fragment class named in its intent. show adds a fragment to the platform
 * content container, and HomeActivity opens the database only when dao is first used.
 */
package app.taskey.android.ui.activities

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.room.j_2
import androidx.room.support.c_2

import app.taskey.android.MainActivity
import app.taskey.android.dao.CommonDao_Impl

import java.util.Locale

import screens.HomeFragment
import screens.MyAppsFragment

private fun Activity.show(fragment: Fragment) = fragment.also {
    // commitNow applies the transaction before returning rather than posting it, so the fragment
    // is attached once show returns.
    fragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

class EmptyActivity : Activity() {
    lateinit var cvMain: ComposeView
    /**
     * The three locale values are read once, from the default locale when the activity is built.
     * The tests expect the tag to be en.
     */
    val languageCode: String = Locale.getDefault().toLanguageTag()
    val languageName: String = Locale.getDefault().displayLanguage
    val languageTitle: String = Locale.getDefault().displayName
    /**
     * True once finish was called or the activity is destroyed.
     */
    val isClosed get() = isFinishing || isDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cvMain = ComposeView(this)
        setContentView(cvMain)
        c_2(languageCode, this, c_2(mutableStateOf(false), this, mutableStateOf(0f), 3), 4)(null)
    }

    fun continueLaunch() {
        // Starts MainActivity and finishes this one, so Back does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

class AuthActivity : Activity() {
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentFragment = show(MyAppsFragment())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume unless the launching intent set FromStartUp to true; a missing
        // extra counts as false.
        if (!intent.getBooleanExtra("FromStartUp", false)) j_2(this, 8)()
    }
}

class HomeActivity : Activity() {
    val dao by lazy { CommonDao_Impl.open(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment.instantiate builds the class named in the fragment extra with its no-argument
        // constructor. With no extra, HomeFragment is shown.
        show(intent.getStringExtra("fragment")?.let { Fragment.instantiate(this, it) } ?: HomeFragment())
    }

    fun refreshHome() {
        // Sets the title to the product row count. The first call opens the database through the
        // lazy dao.
        title = dao.count().toString()
    }
}
