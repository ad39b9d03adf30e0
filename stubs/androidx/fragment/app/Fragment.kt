// Stand-in for androidx.fragment.app.Fragment over the platform's android.app.Fragment.
package androidx.fragment.app

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel

/**
 * Unlike androidx, builds on android.app.Fragment.
 */
open class Fragment : android.app.Fragment() {
    var viewLifecycleOwner = LifecycleOwner()
        private set

    fun requireActivity() = checkNotNull(activity)

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.cancel()
        viewLifecycleOwner = LifecycleOwner()
    }
}
