/*
 * Formats a millisecond count as minutes and seconds, e.g. 125000 gives "02:05".
 */
package com.renvenia.ekagratagkquiz.core.util

/**
 * Milliseconds as mm:ss.
 */
fun Long.formatTime(): String {
    val seconds = this / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
