/*
 * Shows a set of quizzes as a two-column staggered grid or a single-column list, each ending with
 * a banner ad, and shows a start dialog for a chosen quiz. Taps on a section open its details.
 * Admin taps on other quizzes open the question list. Other taps send QuizSelected to
 * HomeViewModel. The dialog only shows when the caller passes a non-null selectedQuiz back in with
 * showDialog true. Every navigation first stores the quiz as a parcelable under the key "quiz" on
 * the current back stack entry, then navigates to a route with the quiz uid appended.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.core.util.NavRoutes
import com.renvenia.ekagratagkquiz.core.util.admob.AdmobBanner
import com.renvenia.ekagratagkquiz.main.data.parcelable.toParcelable
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import com.renvenia.ekagratagkquiz.main.presentation.HomeViewModel
import com.renvenia.ekagratagkquiz.main.util.QuizArrangementStyle
import com.renvenia.ekagratagkquiz.main.util.QuizInteractionEvents

/**
 * Null entries in quizzes are allowed and are skipped when drawing. isAdmin is read as State, so
 * each tap and recomposition uses its current value rather than a copy.
 */
@Composable
fun AllQuizList(
    quizzes: List<QuizModel?>,
    navController: NavController,
    showDialog: Boolean,
    onUnselect:()-> Unit,
    modifier: Modifier = Modifier,
    style: QuizArrangementStyle = QuizArrangementStyle.GridStyle,
    selectedQuiz: QuizModel? = null,
    viewModel: HomeViewModel = viewModel(),
    isAdmin: State<Boolean>,
) {
    val context = LocalContext.current
    // A new UserStore is built from the context on each recomposition. The initial value false
    // means the banner treats the user as unsubscribed until the flow emits.
    val isSubscriptionActive by UserStore(context).isSubscriptionActive().collectAsState(initial = false)
    // The dialog opens only when a quiz is selected, the caller allows it, and the user is not an
    // admin. Admins never see it because their taps go straight to the question list, and
    // their long presses pick a quiz for deletion.
    if (selectedQuiz!=null && showDialog && !isAdmin.value) {
        // Tapping outside the dialog, or Cancel, only calls onUnselect. The caller decides how the
        // selection and showDialog get cleared.
        AlertDialog(
            onDismissRequest = onUnselect,
            confirmButton = {
                Button(onClick = {
                    viewModel.onEvent(QuizInteractionEvents.QuizUnselect)
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "quiz",
                        selectedQuiz.toParcelable()
                    )
                    navController.navigate(
                        NavRoutes.NavQuizRoute.route + "/${selectedQuiz.uid}"
                    )
                }) {
                    Text(text = "Start Quiz")
                }
            },
            dismissButton = {
                TextButton(onClick = onUnselect) {
                    Text(text = "Cancel")
                }
            },
            title = {
                Text(selectedQuiz.subject)
            },
            text = {
                Column {
                    Text(text = stringResource(R.string.start_quiz_info), color = MaterialTheme.colorScheme.secondary)
                    // Both null and an empty pdf string hide the button, so only quizzes with a
                    // pdf value get it.
                    if (!selectedQuiz.pdf.isNullOrEmpty()) {
                        // Follows the same unselect, store and navigate order as Start Quiz, but
                        // goes to the preparation route with the same uid suffix.
                        TextButton(onClick = {
                            viewModel.onEvent(QuizInteractionEvents.QuizUnselect)
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "quiz",
                                selectedQuiz.toParcelable()
                            )
                            navController.navigate(
                                NavRoutes.NavPreparationRoute.route + "/${selectedQuiz.uid}"
                            )
                        }) {
                            Text(text = "Download PDF")
                        }
                    }
                }
            }
        )
    }
    // Any style other than GridStyle or ListStyle draws no quizzes, only the dialog when its
    // condition holds.
    if (style == QuizArrangementStyle.GridStyle) {
        // Fixed(2) gives exactly two columns whatever the screen width. Cards of different heights
        // stack without lining up by row.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = modifier
                .padding(4.dp),
            verticalItemSpacing = 4.dp,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ){
            // Items are counted by the full list size, and nulls are checked per index. For
            // example, five entries with one null take five slots but draw four cards.
            items(quizzes.size) { index ->
                val quiz = quizzes[index]
                if (quiz != null) {
                    QuizCard(quiz = quiz,
                        onClick = {
                            if (quiz.isSection()) {
                                // Sections take this branch even for admins, so the admin check
                                // only applies to non-section quizzes.
                                navController.currentBackStackEntry?.savedStateHandle?.set(
                                    "quiz",
                                    quiz.toParcelable()
                                )
                                navController.navigate(
                                    NavRoutes.NavDetailsRoute.route + "/${quiz.uid}"
                                )
                            } else if (isAdmin.value){
                                // Admins open the question list instead of starting the quiz
                                navController.currentBackStackEntry?.savedStateHandle?.set(
                                    "quiz",
                                    quiz.toParcelable()
                                )
                                navController.navigate(
                                    NavRoutes.NavViewQuestions.route + "/${quiz.uid}"
                                )
                            }else {
                                // Selecting does not open the dialog by itself. The dialog appears
                                // only after the caller passes this quiz back as selectedQuiz.
                                viewModel.onEvent(QuizInteractionEvents.QuizSelected(quiz))
                            }
                        },
                        onLongClick = {
                            if (isAdmin.value){
                                // Long presses by non-admins do nothing. For admins, the uid and
                                // path go to the delete flow, which tracks the picked quiz.
                                viewModel.onDeleteQuizEvent(DeleteQuizEvents.PickQuiz(quiz.uid,quiz.path))
                            }
                        },
                        arrangement = style,
                        )
                }
            }
            // The banner is one extra grid item after every quiz, so it takes a single cell in one
            // of the two columns.
            item{
                AdmobBanner(isBox = true, isSubscriptionActive = isSubscriptionActive)
            }
        }
    }
    else if (style == QuizArrangementStyle.ListStyle){
        // Section taps open details; like the grid, admins' other taps open the question list,
        // and all other taps select the quiz.
        LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // This uses the same index-and-null-skip scheme as the grid, so null entries draw
            // nothing here either.
            items(quizzes.size) { index ->
                val quizModel = quizzes[index]
                if (quizModel != null) {
                    QuizCard(
                        quiz = quizModel,
                        onClick = {
                            if (quizModel.isSection()){
                                // The quiz is stored before navigating, as in the grid, so the
                                // entry being left holds it when the details route is pushed.
                                navController.currentBackStackEntry?.savedStateHandle?.set("quiz",quizModel.toParcelable())
                                navController.navigate(
                                    NavRoutes.NavDetailsRoute.route + "/${quizModel.uid}"
                                )
                            }
                            else if (isAdmin.value){
                                navController.currentBackStackEntry?.savedStateHandle?.set("quiz",quizModel.toParcelable())
                                navController.navigate(
                                    NavRoutes.NavViewQuestions.route + "/${quizModel.uid}"
                                )
                            }
                            else{
                                viewModel.onEvent(QuizInteractionEvents.QuizSelected(quizModel))
                            }
                        },
                        onLongClick = {

                        },
                        arrangement = style
                    )
                }
            }
            // This banner is added after all quizzes and stretches across the full list width
            // instead of using the boxed form the grid uses.
            item {
                AdmobBanner(Modifier.fillMaxWidth(), isSubscriptionActive = isSubscriptionActive)
            }
        }
    }
}
