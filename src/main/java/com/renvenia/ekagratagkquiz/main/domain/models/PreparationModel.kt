/*
 * A quiz's study material; path is its Firebase Storage location and is null when there is no PDF.
 */
package com.renvenia.ekagratagkquiz.main.domain.models

import com.google.firebase.Timestamp

data class PreparationModel(
    val id: String = "",
    val subject: String = "",
    val desc: String? = null,
    val path: String? = null,
    val timestamp: Timestamp? = null
)
