package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.renvenia.ekagratagkquiz.main.presentation.ResultsScreenViewModel
import com.renvenia.ekagratagkquiz.main.presentation.composables.result.StarProgressIndicator
import com.renvenia.ekagratagkquiz.main.util.DeleteQuizResultsEvent

/**
 * The saved results, each with a delete button that asks for a confirmation first.
 */
@Composable
fun QuizResultsUniversal(
    results: List<QuizResultModel>,
    deleteResultState: DeleteWholeQuizState,
    onDeletionConfirmed: () -> Unit,
    onDeletionCanceled: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ResultsScreenViewModel = hiltViewModel()
) {
    if (deleteResultState.showDialog) AlertDialog(
        onDismissRequest = onDeletionCanceled,
        confirmButton = { Button(onClick = onDeletionConfirmed) { Text(stringResource(R.string.common_name_accept)) } },
        dismissButton = { TextButton(onClick = onDeletionCanceled) { Text(stringResource(R.string.common_name_cancel)) } },
        title = { Text("Delete Result") },
        text = { Text("The result is removed for good.") }
    )
    LazyColumn(modifier = modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items(results) { result ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(result.quizTitle ?: "", style = MaterialTheme.typography.titleMedium)
                        Text(result.userName ?: "Anonymous", color = MaterialTheme.colorScheme.secondary)
                        Text("Correct ${result.correct} / Attempted ${result.attempt} / Total ${result.totalQuestions}")
                        Text("Marks: ${result.finalResult}", style = MaterialTheme.typography.labelLarge)
                        StarProgressIndicator(
                            progress = if (result.totalQuestions == 0) 0f
                            else result.correct.toFloat() / result.totalQuestions
                        )
                    }
                    IconButton(onClick = { viewModel.onDeleteResult(DeleteQuizResultsEvent.PickResult(result.id)) }) {
                        Icon(Icons.Rounded.Delete, contentDescription = "Delete result")
                    }
                }
            }
        }
    }
}
