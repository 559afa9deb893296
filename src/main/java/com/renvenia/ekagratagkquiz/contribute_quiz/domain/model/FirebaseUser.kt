package com.renvenia.ekagratagkquiz.contribute_quiz.domain.model

/**
 * The signed-in user as the app sees it.
 */
data class FirebaseUser(
    val uid: String = "",
    val displayName: String? = null
)
