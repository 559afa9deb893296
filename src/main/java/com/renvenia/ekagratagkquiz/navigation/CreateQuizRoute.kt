/*
 * Produces the content for the create-quiz destination. It reads the create and dialog states of a
 * Hilt-scoped QuizViewModel and an optional quiz handed over by the previous screen.
 */
package com.renvenia.ekagratagkquiz.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuizViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens.CreateQuiz
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

fun CreateQuizRoute(navHost: NavHostController): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    return {
        val viewModel = hiltViewModel<QuizViewModel>()
        // This is null when there is no previous entry or it stored nothing under "quiz";
        // CreateQuiz receives that null as is.
        val quiz = navHost.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz")
        val createQuizState = viewModel.createQuiz.value
        val quizDialogState = viewModel.quizDialogState.value
        CreateQuiz(
            navHost = navHost,
            createQuizState = createQuizState,
            quizDialogState = quizDialogState,
            quiz = quiz
        )
    }
}
