/*
 * Profile storage contract: changeName suspends while the given user, carrying its new name, is
 * saved.
 */
package com.renvenia.ekagratagkquiz.profile.domain.repository

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser

interface UserProfileRepository {
    suspend fun changeName(user: FirebaseUser)
}
