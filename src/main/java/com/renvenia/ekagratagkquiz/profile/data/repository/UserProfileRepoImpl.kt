/*
 * Implements UserProfileRepository by handing the whole changed FirebaseUser to
 * UserStore.saveUserDetail, so changeName returns and fails exactly as that call does.
 */
package com.renvenia.ekagratagkquiz.profile.data.repository

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.profile.domain.repository.UserProfileRepository
import javax.inject.Inject

class UserProfileRepoImpl @Inject constructor(
    private val dataStore: UserStore
) : UserProfileRepository {

    override suspend fun changeName(user: FirebaseUser) = dataStore.saveUserDetail(user)
}
