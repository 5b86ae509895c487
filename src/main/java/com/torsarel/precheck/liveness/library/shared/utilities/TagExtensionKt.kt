package com.torsarel.precheck.liveness.library.shared.utilities

/**
 * Get the current TAG of the object. Used to cleanly display log statements.
 */
val Any.TAG: String
    get() {
        val tag = this::class.simpleName ?: "NoName"
        // Older Android versions reject log tags longer than 23 characters.
        return if (tag.length > 23) {
            tag.take(23)
        } else {
            tag
        }
    }
