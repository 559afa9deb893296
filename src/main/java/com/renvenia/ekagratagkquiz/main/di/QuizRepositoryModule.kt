/*
 * Tells Hilt which implementation to inject for each of the four main repository interfaces.
 */
package com.renvenia.ekagratagkquiz.main.di

import com.renvenia.ekagratagkquiz.main.data.repository.FullQuizRepoImpl
import com.renvenia.ekagratagkquiz.main.data.repository.HomeRepositoryImpl
import com.renvenia.ekagratagkquiz.main.data.repository.PreparationRepositoryImpl
import com.renvenia.ekagratagkquiz.main.data.repository.QuizResultRepoImpl
import com.renvenia.ekagratagkquiz.main.domain.repository.FullQuizRepository
import com.renvenia.ekagratagkquiz.main.domain.repository.HomeRepository
import com.renvenia.ekagratagkquiz.main.domain.repository.PreparationRepository
import com.renvenia.ekagratagkquiz.main.domain.repository.QuizResultsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so these bindings reach view models and their dependencies.
 * None is scoped, so each injection builds a new instance.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class QuizRepositoryModule {
    @Binds
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    @Binds
    abstract fun bindFullQuizRepository(impl: FullQuizRepoImpl): FullQuizRepository

    @Binds
    abstract fun bindQuizResultsRepository(impl: QuizResultRepoImpl): QuizResultsRepository

    @Binds
    abstract fun bindPreparationRepository(impl: PreparationRepositoryImpl): PreparationRepository
}
