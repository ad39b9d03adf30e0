package androidx.compose.material

object a_2 {
    fun q(a: String, b: String) = a + b
}
