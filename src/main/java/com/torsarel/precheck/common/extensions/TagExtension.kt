package com.torsarel.precheck.common.extensions

fun Any.getTAG(): String {
    val className = this::class.java.simpleName
    // Android limits log tags to 23 characters, so a 30-character class name keeps only its first
    // 23.
    return if (className.length > 23) {
        className.substring(0, 23)
    } else {
        className
    }
}

val Any.TAG: String
    @JvmName("tag") get() = getTAG()

// Same JVM signature as the extension above, so it needs its own JVM name.
@JvmName("getTAGOf")
fun getTAG(any: Any): String = any.getTAG()
