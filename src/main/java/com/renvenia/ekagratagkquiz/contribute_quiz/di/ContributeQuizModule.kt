/*
 * Binds the contribute-quiz repository interfaces to their Firestore and Storage implementations
 * inside the view-model component. So CreateQuestionViewModel, QuestionsViewModel and
 * QuizViewModel receive them by interface. The bindings are unscoped, so every injection
 * constructs a new implementation instance.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.di

import com.renvenia.ekagratagkquiz.contribute_quiz.data.repository.CreateQuestionRepoImpl
import com.renvenia.ekagratagkquiz.contribute_quiz.data.repository.CreateQuizRepoImpl
import com.renvenia.ekagratagkquiz.contribute_quiz.data.repository.QuestionRepoImpl
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuizRepository
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.QuestionsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ContributeQuizModule {
    @Binds
    abstract fun bindQuestionsRepository(impl: QuestionRepoImpl): QuestionsRepository

    @Binds
    abstract fun bindCreateQuestionsRepo(impl: CreateQuestionRepoImpl): CreateQuestionsRepo

    @Binds
    abstract fun bindCreateQuizRepository(impl: CreateQuizRepoImpl): CreateQuizRepository
}
