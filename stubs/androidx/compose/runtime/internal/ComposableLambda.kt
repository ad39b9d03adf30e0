// Stand-in for androidx.compose.runtime.internal: the lambda is its own instance.
package androidx.compose.runtime.internal

/**
 * Returns block itself, unlike Compose, which wraps it in a ComposableLambda.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any) = block
