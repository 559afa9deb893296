package com.renvenia.ekagratagkquiz.navigation

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.renvenia.ekagratagkquiz.core.util.NavRoutes
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.MainRoute
import com.renvenia.ekagratagkquiz.main.presentation.screens.PreparationScreen
import com.renvenia.ekagratagkquiz.main.presentation.screens.ResultsScreen

/**
 * The quiz route carries its quiz uid in the same "/{quizId}" argument as the destinations below.
 */
val QUIZ_ROUTE = NavRoutes.NavQuizRoute.route + "/{quizId}"

/**
 * Every destination of the app; the ones opened for a quiz take its uid as "quizId".
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    widthSizeClass: WindowWidthSizeClass,
    isAdmin: State<Boolean>
) {
    // Any width other than Compact, Medium included, gets the expanded layout.
    val isExpandedScreen = widthSizeClass != WindowWidthSizeClass.Compact
    NavHost(navController = navController, startDestination = NavRoutes.NavMainRoute.route) {
        composable(NavRoutes.NavMainRoute.route) {
            MainRoute(navController = navController, widthSizeClass = widthSizeClass)
        }
        appRoutesQuizScreen(navController, "AppRoutes", isExpandedScreen)
        composable(
            NavRoutes.NavDetailsRoute.route + "/{quizId}",
            content = DetailsScreenRoute(navController, isAdmin, isExpandedScreen)
        )
        composable(NavRoutes.NavViewQuestions.route + "/{quizId}", content = ContributedQuestionsRoute(navController))
        composable(NavRoutes.NavAddQuestionsRoute.route + "/{quizId}", content = CreateQuestionsRoute(navController))
        composable(NavRoutes.NavCreateQuizRoute.route, content = CreateQuizRoute(navController))
        composable(NavRoutes.NavPreparationRoute.route + "/{quizId}") {
            // If the quizId argument is missing, PreparationScreen gets "" rather than null.
            PreparationScreen(navController = navController, quizId = it.arguments?.getString("quizId") ?: "")
        }
        composable(NavRoutes.NavResultsRoute.route + "/{quizId}") {
            // The quiz comes from the previous entry's savedStateHandle under "quiz", not from
            // quizId. It is null unless the screen that navigated here put it there first.
            ResultsScreen(
                navController = navController,
                parcelable = navController.previousBackStackEntry?.savedStateHandle?.get<QuizParcelable>("quiz"),
                isExpandedScreen = isExpandedScreen
            )
        }
    }
}
