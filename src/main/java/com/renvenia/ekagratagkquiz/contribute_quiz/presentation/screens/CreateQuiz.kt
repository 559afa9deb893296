/*
 * Form screen for a new quiz or section. Each field reads the CreateQuizState passed in and sends
 * each edit to QuizViewModel as a CreateQuizEvents value, so the fields change only when the
 * caller recomposes the screen with new state. Create sends Submit with the parent quiz and a
 * randomly chosen card colour as a hex string. The view model answers through uiEvents, which one
 * effect turns into navigation or a snackbar. While quizDialogState is true, a progress dialog
 * covers the form.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuizViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables.QuizImagePicker
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables.QuizPdfPicker
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuizState
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import kotlinx.coroutines.flow.collectLatest

/**
 * The card colours a new quiz gets one of.
 */
private val quizColors = listOf(
    R.color.amber_300, R.color.blue_300, R.color.cyan_300, R.color.emerald_300, R.color.fuchsia_300,
    R.color.green_300, R.color.indigo_300, R.color.lime_300, R.color.orange_300, R.color.pink_300,
    R.color.purple_300, R.color.red_300, R.color.sky_300, R.color.teal_300, R.color.violet_300, R.color.yellow_300
)

/**
 * Form for a new quiz or section; quiz, when given, is the section it goes into.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateQuiz(
    navHost: NavController,
    createQuizState: CreateQuizState,
    quizDialogState: Boolean,
    quiz: QuizParcelable?,
    modifier: Modifier = Modifier,
    viewModel: QuizViewModel = hiltViewModel()
) {
    // remember keeps one host across recompositions, so a snackbar being shown survives the form
    // redrawing.
    val snackBarHostState = remember { SnackbarHostState() }
    // colorResource is composable, so the colours are resolved here during composition; the click
    // handler can't call it.
    val colors = quizColors.map { colorResource(it) }
    // Keyed on viewModel: collection starts once, restarts only for a different view model, and
    // stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels the handling of one event when the next arrives; showSnackbar
        // suspends until the snackbar goes, so a newer event cuts that wait short.
        viewModel.uiEvents.collectLatest {
            when (it) {
                UiEvent.NavigateBack -> navHost.navigateUp()
                is UiEvent.ShowSnackBar -> snackBarHostState.showSnackbar(it.message)
            }
        }
    }
    // Both callbacks are empty and there are no buttons, so back or an outside tap leave the
    // dialog open; it goes only when quizDialogState turns false. Without a progress value the bar
    // is indeterminate.
    if (quizDialogState) AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { Text(stringResource(R.string.create_quiz_dialog_text)) },
        text = { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
    )
    // The Scaffold's padding is applied first on the column, so the form starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(quiz?.let { "New quiz in ${it.subject}" } ?: "New quiz") },
                navigationIcon = {
                    IconButton(onClick = { navHost.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) }
    ) { padding ->
        Column(
            modifier = modifier
                .padding(padding)
                .padding(horizontal = 10.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(stringResource(R.string.create_quiz_info), style = MaterialTheme.typography.bodyMedium)
            // supportingText is null when there is no error, so no line is drawn under the field;
            // with an error the message shows there and the field is marked.
            OutlinedTextField(
                value = createQuizState.subject,
                onValueChange = { viewModel.onEvent(CreateQuizEvents.SubjectChanged(it)) },
                label = { Text("Subject") },
                isError = createQuizState.subjectError != null,
                supportingText = createQuizState.subjectError?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = createQuizState.desc,
                onValueChange = { viewModel.onEvent(CreateQuizEvents.DescChanged(it)) },
                label = { Text("Description") },
                placeholder = { Text(stringResource(R.string.create_quiz_desc)) },
                maxLines = 4,
                modifier = Modifier.fillMaxWidth()
            )
            // A picked image and a removal (null) both arrive as ImagePicked.
            QuizImagePicker(
                image = createQuizState.image,
                onImagePicked = { viewModel.onEvent(CreateQuizEvents.ImagePicked(it)) }
            )
            QuizPdfPicker(
                pdf = createQuizState.pdf,
                onPdfPicked = { viewModel.onEvent(CreateQuizEvents.PdfPicked(it)) }
            )
            // onCheckedChange's new value is dropped: ToggleSection carries none, so the result
            // depends on the view model's current isSection.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = createQuizState.isSection,
                    onCheckedChange = { viewModel.onEvent(CreateQuizEvents.ToggleSection) }
                )
                Text("A section that holds quizzes")
            }
            Text(stringResource(R.string.contribute_quiz_info), color = MaterialTheme.colorScheme.secondary)
            // toArgb gives 0xAARRGGBB; masking with 0xFFFFFF drops the alpha, and %06X writes six
            // upper-case hex digits with zero padding. For 0xFF0A1B2C that gives "#0A1B2C". A new
            // random entry is taken on each click.
            Button(
                onClick = {
                    val color = String.format("#%06X", 0xFFFFFF and colors.random().toArgb())
                    viewModel.onEvent(CreateQuizEvents.Submit(quiz, color))
                },
                modifier = Modifier.align(Alignment.End)
            ) { Text("Create") }
        }
    }
}
