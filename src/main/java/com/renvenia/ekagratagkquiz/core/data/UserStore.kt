/*
 * Reads and writes the signed-in user's id and name and a subscription flag in the shared
 * preferences DataStore. Reads are Flows that emit again on every change to the file; writes
 * suspend until the edit is stored.
 */
package com.renvenia.ekagratagkquiz.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One DataStore file for the process, however many UserStore objects read it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_store")

class UserStore(private val context: Context) {

    // A missing uid comes out as an empty string and a missing name as null.
    val getUserDetail: Flow<FirebaseUser> = context.dataStore.data.map {
        FirebaseUser(uid = it[USER_UID] ?: "", displayName = it[USER_NAME])
    }

    // Gives false until saveSubscriptionStatus has written a value.
    fun isSubscriptionActive(): Flow<Boolean> = context.dataStore.data.map { it[SUBSCRIPTION] ?: false }

    /**
     * Admin rights are granted outside the app; nothing in it writes this key.
     */
    fun isAdmin(): Flow<Boolean> = context.dataStore.data.map { it[IS_ADMIN] ?: false }

    suspend fun saveUserDetail(user: FirebaseUser) {
        context.dataStore.edit {
            it[USER_UID] = user.uid
            // A null displayName leaves any stored name as it was instead of removing it.
            user.displayName?.let { name -> it[USER_NAME] = name }
        }
    }

    suspend fun saveSubscriptionStatus(isActive: Boolean) {
        context.dataStore.edit { it[SUBSCRIPTION] = isActive }
    }

    companion object {
        /**
         * Key names are the identities on disk; renaming one loses the values already stored.
         */
        val USER_UID = stringPreferencesKey("user_uid")
        val USER_NAME = stringPreferencesKey("user_name")
        val SUBSCRIPTION = booleanPreferencesKey("subscription_active")
        val IS_ADMIN = booleanPreferencesKey("is_admin")
    }
}
