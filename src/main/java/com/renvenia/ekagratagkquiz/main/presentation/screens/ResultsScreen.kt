/*
 * Shows quiz results. With no quiz passed in, it shows the top scorers across all quizzes;
 * otherwise it shows the results for that quiz's subject. ResultsScreen starts the load on the
 * view model, relays snackbar events from the view model's event flow, and picks a compact or an
 * expanded layout. Both layouts read the same view model state and show a spinner, an empty
 * placeholder, or the results list. Delete confirm and cancel actions in that list are sent back
 * to the view model as events.
 */
package com.renvenia.ekagratagkquiz.main.presentation.screens

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.core.composables.NoContentPlaceHolder
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.ResultsScreenViewModel
import com.renvenia.ekagratagkquiz.main.presentation.composables.QuizResultsUniversal
import com.renvenia.ekagratagkquiz.main.util.DeleteQuizResultsEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry composable that owns the snackbar host and the two side effects, and passes the view model
 * and parcelable down to whichever layout the screen width calls for.
 */
@Composable
fun ResultsScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    parcelable: QuizParcelable? = null,
    viewModel: ResultsScreenViewModel = hiltViewModel(),
    isExpandedScreen: Boolean = false
) {

    // remember keeps one SnackbarHostState across recompositions, so the event collector and the
    // SnackbarHost below share the same instance.
    val snackBarHostState = remember { SnackbarHostState() }
    // Keyed on parcelable, so the load runs on first composition and again only when a different
    // quiz object arrives, not on every recomposition.
    LaunchedEffect(key1 = parcelable) {
        Log.d("ResultsScreen", "ResultsScreen: quiz ${parcelable?.uid}")
        Log.d("ResultsScreen", "ResultsScreen: quiz $parcelable")
        // A null parcelable selects the argument-less getResults(); otherwise results are
        // requested for that quiz's uid.
        if (parcelable == null)
            viewModel.getResults()
        else
            viewModel.getResults(parcelable.uid)

    }

    // Keyed on the view model, so collection starts once per view model instance. collectLatest
    // cancels the handling of an earlier event when a newer one is emitted.
    LaunchedEffect(key1 = viewModel) {
        viewModel.uiEvent.collectLatest { event ->
            when (event) {
                is UiEvent.ShowSnackBar -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so a
                    // newer event arriving meanwhile cancels this wait.
                    snackBarHostState.showSnackbar(event.message)
                }

                // Navigation events and any other event type produce no action on this screen.
                UiEvent.NavigateBack -> {}

                else -> Unit
            }
        }
    }

    // The inner padding from Scaffold is forwarded to either layout so their content is offset by
    // the scaffold's insets.
    Scaffold(
        snackbarHost = { SnackbarHost(snackBarHostState) },
    ) { padding ->
        if (isExpandedScreen) {
            ResultScreenExpanded(parcelable = parcelable, model = viewModel, padding = padding)
        } else {
            ResultScreenCompact(parcelable = parcelable, model = viewModel, padding = padding)
        }


    }

}

/**
 * Single-column layout: title and subtitle on top, then the results area filling the rest of the
 * column.
 */
@Composable
fun ResultScreenCompact(
    parcelable: QuizParcelable? = null,
    model: ResultsScreenViewModel = hiltViewModel(),
    padding: PaddingValues
) {
    val state = model.content.value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 16.dp)
    ) {
        // The title falls back to a string resource for the all-quizzes view and uses the quiz
        // subject when a quiz is given.
        Text(
            text = if (parcelable == null) stringResource(R.string.result_topper_desc)
            else "Results of ${parcelable.subject}",
            modifier = Modifier
                .align(Alignment.Start)
                .padding(top = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(id = if (parcelable == null) R.string.results_universal_desc else R.string.result_topper_sub_desc),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium
        )

        // Loading is checked first, so the spinner wins even if earlier content exists; both null
        // and empty content lead to the placeholder.
        if (state.isLoading())
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }


        else if (state.content.isNullOrEmpty()) {
            // The trailing lambda sets rotationZ to -12.5, tilting the placeholder drawable
            // slightly counter-clockwise.
            NoContentPlaceHolder(
                text = "No Results were found",
                drawableRes = R.drawable.qualification,
                description = stringResource(id = R.string.results_not_found),
            ) { rotationZ = -12.5f }
        } else QuizResultsUniversal(
            results = state.content,
            deleteResultState = model.deleteQuizState.value,
            onDeletionConfirmed = {
                model.onDeleteResult(DeleteQuizResultsEvent.DeleteConfirmed)
            },
            onDeletionCanceled = {
                model.onDeleteResult(DeleteQuizResultsEvent.DeleteCanceled)
            }
        )
    }
}

/**
 * Two-pane layout with weights 0.4 and 0.6. On a 1000dp row, the 16dp side padding leaves 968dp,
 * so the text pane gets 387.2dp and the results pane 580.8dp.
 */
@Composable
fun ResultScreenExpanded(
    parcelable: QuizParcelable? = null,
    model: ResultsScreenViewModel = hiltViewModel(),
    padding: PaddingValues
) {
    val state = model.content.value
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 16.dp)
    )
    {
        Column(
            modifier = Modifier
                .weight(0.4f)
                .padding(horizontal = 16.dp)
        ) {
            // The all-quizzes title here is a literal with an explicit line break rather than the
            // resource used by the compact layout.
            Text(
                text = if (parcelable == null) "The top 3 scorers\nfrom all quizzes."
                else "Results of ${parcelable.subject}",
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 26.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(id = if (parcelable == null) R.string.results_universal_desc else R.string.result_topper_sub_desc),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Column(
            modifier = Modifier
                .weight(.6f)
                .padding(horizontal = 16.dp)
        ) {

            // Same loading, empty, then list decision chain as the compact layout, placed in the
            // wider right-hand pane.
            if (state.isLoading())
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) { CircularProgressIndicator() }


            else if (state.content.isNullOrEmpty()) {
                NoContentPlaceHolder(
                    text = "No Results were found",
                    drawableRes = R.drawable.qualification,
                    description = stringResource(id = R.string.results_not_found),
                ) { rotationZ = -12.5f }
            } else QuizResultsUniversal(
                results = state.content,
                deleteResultState = model.deleteQuizState.value,
                onDeletionConfirmed = {
                    model.onDeleteResult(DeleteQuizResultsEvent.DeleteConfirmed)
                },
                onDeletionCanceled = {
                    model.onDeleteResult(DeleteQuizResultsEvent.DeleteCanceled)
                }
            )

        }

    }
}

/**
 * Wraps content in a Row when expanded and in a Column otherwise, with the same full size and 16dp
 * horizontal padding in both cases.
 */
@Composable
fun AdaptiveContainer(
    isExpanded: Boolean,
    content: @Composable () -> Unit
) {
    if (isExpanded) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        )
        {
            // Children are placed side by side here and stacked vertically in the branch below.
            content()
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            content()
        }
    }
}
