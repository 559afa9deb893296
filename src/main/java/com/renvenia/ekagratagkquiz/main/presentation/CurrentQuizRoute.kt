/*
 * Shows a quiz while it runs and its score after submission. It reads questions and the result
 * from the FullQuizState passed in, and sends answers and submit requests to FullQuizViewModel.
 * While isBackNotAllowed is true, three things change together: system back only shows a snackbar,
 * the up arrow is hidden, and a Submit button asks for the confirm dialog. The header column shows
 * quiz info with either the live attempt count or the final score, and the question list below
 * uses compact or expanded item layouts by isExpandedScreen.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.core.composables.QuizInfoParcelable
import com.renvenia.ekagratagkquiz.core.util.NavRoutes
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.composables.FinalQuizInfoExtra
import com.renvenia.ekagratagkquiz.main.presentation.screens.AdaptiveContainer
import com.renvenia.ekagratagkquiz.main.util.FinalQuizDialogEvents
import kotlinx.coroutines.launch

/**
 * The running quiz and, once submitted, its result; back is refused while the quiz runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrentQuizRoute(
    navController: NavController,
    quizParcelable: QuizParcelable?,
    isBackNotAllowed: Boolean,
    fullQuizState: FullQuizState,
    isExpandedScreen: Boolean,
    viewModel: FullQuizViewModel = hiltViewModel()
) {
    // remember keeps one SnackbarHostState across recompositions, shared by the Scaffold and the
    // back handler.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The text is read during composition because stringResource is composable and cannot be
    // called inside the launched coroutine.
    val backNotAllowed = stringResource(R.string.back_not_allowed)
    // When enabled, this handler consumes the system back press, so the screen is never popped;
    // when disabled, back falls through to normal navigation.
    BackHandler(enabled = isBackNotAllowed) {
        scope.launch { snackBarHostState.showSnackbar(backNotAllowed) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(quizParcelable?.subject ?: "") },
                navigationIcon = {
                    if (!isBackNotAllowed) IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        floatingActionButton = {
            if (isBackNotAllowed) ExtendedFloatingActionButton(
                onClick = { viewModel.onDialogEvent(FinalQuizDialogEvents.ShowDialog) }
            ) { Text("Submit") }
        }
    ) { padding ->
        val items = fullQuizState.content
        Box(modifier = Modifier.padding(padding)) {
            // While loading is true, only a centred spinner is shown, so the list never renders
            // the empty default content.
            if (fullQuizState.loading) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            } else AdaptiveContainer(isExpanded = isExpandedScreen) {
                // On expanded screens the header column takes 40% of the available width; on
                // compact screens it takes the full width.
                Column(modifier = Modifier.fillMaxWidth(if (isExpandedScreen) 0.4f else 1f)) {
                    quizParcelable?.let { QuizInfoParcelable(it, showId = false) }
                    // result stays null until the view model's submit fills it, so the header
                    // switches from attempt count to score at submission.
                    val result = fullQuizState.result
                    // Attempted counts non-null, non-empty answers read from the view model's
                    // quizState. For example, three questions with one picked option, one cleared
                    // slot and one untouched slot give 1.
                    if (result == null) FinalQuizInfoExtra(
                        attempted = viewModel.quizState.value.optionsState.count { !it.option.isNullOrEmpty() },
                        content = items,
                        model = viewModel
                    ) else {
                        // finalResult is a Double sum of marks, so it prints as values such as 2.0
                        // or -1.0.
                        Text("Score: ${result.finalResult}", style = MaterialTheme.typography.titleLarge)
                        Text("Correct: ${result.correct}/${result.totalQuestions}, attempted: ${result.attempt}")
                        // The quiz is stored under "quiz" in the current entry's savedStateHandle
                        // before navigating. The quiz id goes into the route path, e.g.
                        // "results/abc".
                        TextButton(onClick = {
                            navController.currentBackStackEntry?.savedStateHandle?.set("quiz", quizParcelable)
                            navController.navigate(NavRoutes.NavResultsRoute.route + "/${result.quizId}")
                        }) { Text("All results of this quiz") }
                    }
                }
                // Each question is keyed by its id, falling back to its index when the item is
                // null, so item state follows the question rather than its position. The item
                // content is built per call and invoked with the lazy item scope and the index.
                LazyColumn {
                    items(
                        count = items.size,
                        key = QuizItemKey({ index, item -> item?.id ?: index }, items),
                        contentType = QuizItemContentType(items)
                    ) { index ->
                        if (isExpandedScreen) QuizExpandedItemContent(items, viewModel)(this, index)
                        else QuizCompactItemContent(items, viewModel)(this, index)
                    }
                }
            }
        }
    }
}
