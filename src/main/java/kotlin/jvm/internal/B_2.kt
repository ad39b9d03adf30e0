package kotlin.jvm.internal

class B_2 {
    @JvmField var a: Any? = null
}
