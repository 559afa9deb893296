/*
 * Builds the details-screen destination, with the admin flag and the screen-size choice fixed by
 * the caller when the route is registered. At composition it rebuilds the handed-over quiz with
 * the route's quizId and logs both values. It then passes the quiz, a HomeViewModel and its delete
 * state to DetailsScreen.
 */
package com.renvenia.ekagratagkquiz.navigation

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.HomeViewModel
import com.renvenia.ekagratagkquiz.main.presentation.screens.DetailsScreen

fun DetailsScreenRoute(
    navHost: NavHostController,
    isAdmin: State<Boolean>,
    isExpandedScreen: Boolean,
): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {

    // If quizId is missing, the copied quiz gets an empty uid, replacing whatever uid the previous
    // screen set.
    return {baseEntry->
        val id = baseEntry.arguments?.getString("quizId") ?: ""
        // The quiz handed over by the previous screen takes its uid from the route argument
        val quiz = navHost.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz")?.copy(uid = id)
        val viewModel = hiltViewModel<HomeViewModel>()
        Log.d("TAG", "AllQuizList: quiz approutes uid ${quiz?.uid}")
        Log.d("TAG", "AllQuizList: quiz approutes id  $id")
        // The delete state is read during composition, so the screen recomposes when it changes.
        val deleteState = viewModel.deleteQuizState.value
        DetailsScreen(
            quizParcelable = quiz,
            navHost = navHost,
            deleteQuizState = deleteState,
            homeViewModel = viewModel,
            isAdmin = isAdmin,
            isExpandedScreen= isExpandedScreen
        )
    }
}
