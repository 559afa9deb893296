/*
 * Names the navigation destinations as a closed set, each carrying its route string; some callers
 * append a path argument, as in "results/<quizId>".
 */
package com.renvenia.ekagratagkquiz.core.util

sealed class NavRoutes(val route: String) {
    data object NavMainRoute : NavRoutes("main")
    data object NavQuizRoute : NavRoutes("quiz")
    data object NavDetailsRoute : NavRoutes("details")
    data object NavViewQuestions : NavRoutes("view_questions")
    data object NavAddQuestionsRoute : NavRoutes("add_questions")
    data object NavCreateQuizRoute : NavRoutes("create_quiz")
    data object NavPreparationRoute : NavRoutes("preparation")
    data object NavResultsRoute : NavRoutes("results")
}
