/*
 * Hilt bindings for the app-wide graph: the current user, a UserStore, and the Firebase Storage
 * and Firestore instances.
 */
package com.renvenia.ekagratagkquiz.core.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.core.data.UserStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BaseModule {

    /**
     * Unscoped, so it runs at each injection and reads whoever is signed in then; a user must be
     * signed in, since !! throws otherwise.
     */
    @Provides
    fun currentUser(): FirebaseUser {
        val user = FirebaseAuth.getInstance().currentUser!!
        return FirebaseUser(uid = user.uid, displayName = user.displayName)
    }

    /**
     * Each injection gets a new UserStore on the application context.
     */
    @Provides
    fun dataStore(@ApplicationContext appContext: Context): UserStore = UserStore(appContext)

    @Provides
    fun getCloudStorageInstance(): FirebaseStorage = FirebaseStorage.getInstance()

    @Provides
    fun getFireStoreInstance(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
