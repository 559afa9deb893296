/*
 * Builds the destination content for a quiz's contributed questions. It takes the quiz id from the
 * route and the quiz object left by the previous screen. It also reads the question and delete
 * states from a Hilt-provided QuestionsViewModel, then hands them all to ContributedQuestions.
 */
package com.renvenia.ekagratagkquiz.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens.ContributedQuestions
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

fun ContributedQuestionsRoute(navHost: NavHostController): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    return {
        val id = it.arguments?.getString("quizId")?:""
        // This is null unless the screen below stored a QuizParcelable under "quiz" in its saved
        // state before navigating here.
        val quiz = navHost.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz")
        val viewModel = hiltViewModel<QuestionsViewModel>()
        val deleteState = viewModel.deleteQuizState.value
        val deleteQuestionState = viewModel.deleteQuestionState.value
        ContributedQuestions(
            quizId = id,
            parcelable = quiz,
            navController = navHost,
            questionsState = viewModel.questions.value,
            deleteQuizState = deleteState,
            deleteQuestionState = deleteQuestionState
        )
    }
}
