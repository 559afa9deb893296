/*
 * Hilt module that binds UserProfileRepository to UserProfileRepoImpl in the ViewModel component,
 * so a ViewModel that injects the interface, such as UserProfileViewModel, receives the
 * implementation.
 */
package com.renvenia.ekagratagkquiz.profile.di

import com.renvenia.ekagratagkquiz.profile.data.repository.UserProfileRepoImpl
import com.renvenia.ekagratagkquiz.profile.domain.repository.UserProfileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ProfileModule {
    @Binds
    abstract fun bindUserProfileRepository(impl: UserProfileRepoImpl): UserProfileRepository
}
