package io.sentry.cache

import android.view.View

import kotlin.jvm.internal.B_2

import screens.ProgressHost

class f(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : Runnable {
    override fun run() {
        if (c == 8) (d as ProgressHost).hideProgress((e as B_2).a as View)
    }
}
