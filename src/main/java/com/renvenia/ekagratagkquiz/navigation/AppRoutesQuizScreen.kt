/*
 * Registers the quiz screen for QUIZ_ROUTE. It reads the quiz that the earlier screen stored under
 * "quiz" in its saved state. It gives that quiz to a Hilt-provided FullQuizViewModel. It then
 * draws CurrentQuizRoute with the quiz, the view model's back-navigation flag and the quiz state.
 * The earlier screen must store the quiz before it navigates here.
 */
package com.renvenia.ekagratagkquiz.navigation

import android.util.Log
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.CurrentQuizRoute
import com.renvenia.ekagratagkquiz.main.presentation.FullQuizViewModel

fun NavGraphBuilder.appRoutesQuizScreen(
    navHostController: NavHostController, tag: String, isExpandedScreen: Boolean
) {
    composable(
        route = QUIZ_ROUTE
    ) {
        // The quiz is handed over by the previous screen through its saved state
        val quiz = navHostController.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz")
        val viewModel = hiltViewModel<FullQuizViewModel>()
        Log.d(tag, "AppRoutes: quizId is quizId")
        Log.d(tag, "AppRoutes: quiz parcel is $quiz")
        // The quiz is null if there is no earlier back-stack entry or nothing was stored under the
        // key, and null is passed on as it is.
        viewModel.setQuiz(quiz)
        CurrentQuizRoute(
            navController = navHostController,
            quizParcelable = quiz,
            isBackNotAllowed = viewModel.routeState.value.isBackNotAllowed(),
            fullQuizState = viewModel.fullQuizState.value,
            isExpandedScreen = isExpandedScreen
        )
    }
}
