package com.torsarel.docformlibrary.common

/**
 * Data for a LiveData that is to be handled once, such as a navigation or a dialog.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content the first time it is read, null afterwards.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
