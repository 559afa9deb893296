package com.renvenia.ekagratagkquiz.core.util

/**
 * Content loaded for a screen; content stays null until the first load ends.
 */
data class ShowContent<T>(
    val loading: Boolean = false,
    val content: T? = null
) {
    /**
     * Reports loading only; content is read on its own and may still be null.
     */
    fun isLoading() = loading
}
