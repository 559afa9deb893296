/*
 * Builds the question-entry screen for one quiz, identified by quizId, on top of
 * CreateQuestionViewModel. The screen reads the question list and the showDialog flag from the
 * view model and turns adding a question, submitting and Excel import into events sent back to it.
 * One-off UiEvents from the view model drive back navigation and snackbars. Excel import takes two
 * steps: the menu item sends OnRequestPermission, and while
 * excelQuestionsState.isRequestPermission is true the system document picker opens, and its result
 * returns through launcher as a readFile event.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.CreateQuestionViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables.CreateQuestionCard
import com.renvenia.ekagratagkquiz.contribute_quiz.util.ExcelQuestionEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.ExcelQuestionsState
import com.renvenia.ekagratagkquiz.core.composables.QuizInfoParcelable
import com.renvenia.ekagratagkquiz.core.util.CreateQuestionEvent
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import kotlinx.coroutines.flow.collectLatest

/**
 * quizId tags both the submit event and every Excel read, and parcelable, when not null, is shown
 * as a header above the questions. The picker opens only from the excelQuestionsState passed in,
 * not from any state held by the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateQuestions(
    quizId: String,
    parcelable: QuizParcelable?,
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: CreateQuestionViewModel = hiltViewModel(),
    excelQuestionsState: ExcelQuestionsState = ExcelQuestionsState()
) {

    // Remembered so the menu keeps its open or closed state across recompositions; each toggle
    // flips it, so a click while open closes it.
    val isDropDownOpen = remember { mutableStateOf(false) }
    val allQuestionList = viewModel.questions
    // One host for the whole screen; the event collector below and the Scaffold's snackbarHost
    // must share this instance, or messages would never appear.
    val snackBarHostState = remember {
        SnackbarHostState()
    }

    // The launcher is registered during composition, so it survives recomposition and can be
    // launched later from the picker effect.
    val contract = ActivityResultContracts.StartActivityForResult()
    val launcher = rememberLauncherForActivityResult(contract = contract) {
        // A cancelled picker sends a null Uri, which only clears the request; on OK the Uri may
        // still be null and is passed on as is, together with quizId, so the rows can be attached
        // to this quiz.
        if (it.resultCode == Activity.RESULT_OK) {
            val fileUrl = it.data?.data
            viewModel.onExcelQuestionEvents(
                ExcelQuestionEvents.readFile(
                    quizId,
                    fileUrl
                )
            )
        } else viewModel.onExcelQuestionEvents(ExcelQuestionEvents.readFile(quizId, null))
    }


    //Events Handling
    LaunchedEffect(key1 = viewModel) {
        // collectLatest cancels the handler still running for an older event. Because showSnackbar
        // suspends until its snackbar is dismissed, a newer event replaces a snackbar that is
        // still showing. Keyed on viewModel, collection restarts only if the instance changes.
        viewModel.uiEvents.collectLatest {
            when (it) {
                // Other UiEvent types fall through to the empty else branch and are dropped.
                UiEvent.NavigateBack -> {
                    navController.navigateUp()
                }

                is UiEvent.ShowSnackBar -> {
                    snackBarHostState.showSnackbar(it.message)
                }

                else -> {}
            }
        }
    }

    // The Submit button sits in the floating action button slot, so it stays visible however far
    // the list is scrolled.
    Scaffold(topBar = {
        TopAppBar(title = {
            Text(text = "Questions",
                style = MaterialTheme.typography.headlineSmall)
        },
            actions = {
                IconButton(onClick = { isDropDownOpen.value = !isDropDownOpen.value }) {
                    Icon(imageVector = Icons.Default.MoreVert,
                         contentDescription = null,
                         tint = MaterialTheme.colorScheme.onPrimary)
                }
                DropdownMenu(expanded = isDropDownOpen.value,
                             onDismissRequest = {
                                 isDropDownOpen.value = !isDropDownOpen.value
                             }) {
                    // Closes the menu first and then asks the view model for the Excel flow.
                    DropdownMenuItem(
                        text = {
                            Text(text = "Add via Excel")
                        },
                        onClick = {
                            isDropDownOpen.value = !isDropDownOpen.value
                            viewModel.onExcelQuestionEvents(
                                ExcelQuestionEvents.OnRequestPermission
                            )
                        },
                        leadingIcon = {
                            Icon(painter = painterResource(id = R.drawable.ic_baseline_grid_on_24),
                                 contentDescription = null,
                            )
                        })

                }
            },
            navigationIcon = {

                if (navController.previousBackStackEntry != null) {

                    // Shown only when there is a back stack entry to return to, so the start
                    // destination has no back arrow.
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(imageVector = Icons.Default.ArrowBack,
                            contentDescription = null)
                    }
                }
            })
    },
                  snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
                  },
                  floatingActionButton = {

                      ExtendedFloatingActionButton(onClick = {
                          viewModel.onQuestionEvent(
                              CreateQuestionEvent.SubmitQuestions(quizId)
                          )
                      }) {
                          Text(text = "Submit",
                               style = MaterialTheme.typography.titleSmall)
                      }
                  }


    )
    { padding ->

        //Progress dialog shown while showDialog is set.
        if (viewModel.showDialog.value) {
            // The dismiss request does nothing, so tapping outside or pressing back leaves the
            // dialog up. It stays until showDialog turns false again.
            AlertDialog(onDismissRequest = {},

                        confirmButton = {
                            TextButton(onClick = {

                            }) {
                                Text(text = "Okay")
                            }
                        },
                        title = {
                            Text(text = "Wait for it. Do Not Navigate Back")
                        },
                        text = {
                            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                        })
        }

        //Opens the system document picker to choose the Excel file.
        if (excelQuestionsState.isRequestPermission){

            // The effect launches the picker once each time isRequestPermission turns true, after
            // composition, not again on every recomposition while the flag stays true.
            LaunchedEffect(Unit) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                launcher.launch(intent)
            }

        }

        // The Scaffold's padding is applied first so the content clears the top bar, then an 8 dp
        // horizontal margin is added inside it.
        Column(modifier = modifier
            .padding(padding)
            .padding(horizontal = 8.dp)
            .fillMaxSize(),
               verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {

            // With no parcelable, as in the preview, the header and its 4 dp spacer are skipped
            // and the hint text comes first.
            parcelable?.let {
                QuizInfoParcelable(it, Modifier, false)
                Spacer(modifier = Modifier.height(4.dp))
            }


            Text(text = stringResource(id = R.string.add_quiz_question_text),
                 color = MaterialTheme.colorScheme.secondary,
                 style = MaterialTheme.typography.bodyMedium)

            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

            LazyColumn(modifier = Modifier.padding(vertical = 2.dp)) {

                // Cards are keyed by the question's key, so a card's remembered state (its score
                // row) stays with its question; index is the question number shown and shifts if
                // questions are removed.
                itemsIndexed(allQuestionList, key = { _, question -> question.key }) { index, question ->
                    CreateQuestionCard(index = index, question = question)
                }

                // The Add Question button is the item after the last question card, so it follows
                // the list as it grows. Each click sends QuestionAdded, and the new card appears
                // once the view model's list changes.
                item {

                    OutlinedButton(onClick = {
                        viewModel.onQuestionEvent(CreateQuestionEvent.QuestionAdded)
                    },
                                   modifier = Modifier
                                       .fillMaxWidth(0.5f)
                                       .padding(horizontal = 2.dp)) {
                        Text(text = "Add Question",
                             style = MaterialTheme.typography.titleSmall)
                    }
                }

                // The 48 dp of empty space at the end lets the last card and the Add Question
                // button scroll up past the Submit button, which floats over the bottom of the
                // list.
                item {
                    Spacer(modifier = Modifier.height(48.dp))
                }

            }
        }
    }


}

/**
 * Renders with an empty quizId, no parcelable and a fresh NavController, so the header is hidden
 * and no back arrow is drawn.
 */
@Preview
@Composable
private fun CreateQuestionPreview() {

    CreateQuestions("", null, rememberNavController())
}
