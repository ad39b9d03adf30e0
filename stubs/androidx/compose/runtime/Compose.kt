// Stand-in for androidx.compose.runtime: plain state holders, no recomposition.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class Composable

/**
 * Writing value triggers nothing here, unlike Compose, which recomposes readers.
 */
class MutableState<T>(var value: T)

fun <T> mutableStateOf(value: T) = MutableState(value)
