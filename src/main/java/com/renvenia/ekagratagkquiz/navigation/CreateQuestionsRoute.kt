/*
 * Supplies the content lambda for the create-questions destination. It combines the route's quiz
 * id, the quiz passed through the previous entry's saved state, and a CreateQuestionViewModel.
 */
package com.renvenia.ekagratagkquiz.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.CreateQuestionViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens.CreateQuestions
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

fun CreateQuestionsRoute(navHost: NavHostController): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    return {
        // A missing quizId argument falls back to an empty string rather than null.
        val id = it.arguments?.getString("quizId")?:""
        val quiz = navHost.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz")
        val viewModel = hiltViewModel<CreateQuestionViewModel>()
        // Reading the value during composition makes this destination recompose whenever the view
        // model replaces the Excel questions state.
        val excelQuestionsState = viewModel.excelQuestionsState.value
        CreateQuestions(
            quizId = id,
            parcelable = quiz,
            navController = navHost,
            viewModel = viewModel,
            excelQuestionsState = excelQuestionsState
        )
    }
}
