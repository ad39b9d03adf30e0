// Stand-in for androidx.lifecycle: an owner is a scope on the main thread.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class LifecycleOwner : CoroutineScope by MainScope()

val LifecycleOwner.lifecycleScope: CoroutineScope get() = this
