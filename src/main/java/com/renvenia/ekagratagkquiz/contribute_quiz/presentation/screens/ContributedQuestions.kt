/*
 * Composable screen that shows the questions of one contributed quiz, with dialogs for deleting
 * the whole quiz or a single question and a button for adding questions. Question and dialog state
 * come in as parameters from the caller, while user actions go to the QuestionsViewModel as
 * events. When first composed, the screen asks the view model to load questions and then passes
 * each one-off UI event to handleUiEvent, which gets the snackbar host and the NavController.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuestionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionDeleteEvent
import com.renvenia.ekagratagkquiz.core.composables.NoContentPlaceHolder
import com.renvenia.ekagratagkquiz.core.composables.QuizInfoParcelable
import com.renvenia.ekagratagkquiz.core.util.NavRoutes
import com.renvenia.ekagratagkquiz.core.util.ShowContent
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import kotlinx.coroutines.flow.collectLatest

/**
 * quizId is used in the add-question route and by the top bar actions. A null parcelable hides the
 * quiz info header, but it is still written to saved state when adding a question.
 */
@Composable
fun ContributedQuestions(
    quizId: String,
    parcelable: QuizParcelable?,
    navController: NavController,
    questionsState: ShowContent<List<QuestionModel>>,
    deleteQuizState: DeleteWholeQuizState,
    deleteQuestionState: DeleteQuestionsState,
    modifier: Modifier = Modifier,
    viewModel: QuestionsViewModel = hiltViewModel()
) {

    // Remembered so the same host survives recomposition, because both the Scaffold and
    // handleUiEvent use it.
    val snackBarState = remember { SnackbarHostState() }
    // The MutableState object itself, not its value, goes to the top bar actions, so they can read
    // and toggle the dropdown flag.
    val isDropDownOpen = remember { mutableStateOf(false) }

    // Keyed on the view model, so this runs once per view model instance and restarts only if the
    // instance changes. collectLatest suspends for as long as the screen is in composition, so
    // getQuestions must be called before it. A new event cancels the handling of the previous one
    // if that is still running.
    LaunchedEffect(viewModel) {
        viewModel.getQuestions()
        viewModel.uiEvents.collectLatest { handleUiEvent(it, snackBarState, navController) }
    }

   // The floating button stores the parcelable under the "quiz" key in the current back stack
   // entry's saved state before it navigates. The add-question route gets the quiz id as a
   // trailing path segment.
   Scaffold(
       topBar = {
           TopAppBar(
               title = {
                   Text(
                       text = stringResource(R.string.list_questions_title),
                       style = MaterialTheme.typography.labelMedium
                   )
               },
               navigationIcon = { ContributedQuestionsNavigationIcon(navController) },
               actions = ContributedQuestionsTopBarActions(
                   isDropDownOpen = isDropDownOpen,
                   viewModel = viewModel,
                   quizId = quizId
               )
           )
       },
       snackbarHost = {
           SnackbarHost(hostState = snackBarState)
       },
       floatingActionButton = {
           ExtendedFloatingActionButton(
               onClick = {
                   navController.currentBackStackEntry?.savedStateHandle?.set("quiz", parcelable)
                   navController.navigate(NavRoutes.NavAddQuestionsRoute.route + "/$quizId")
               }
           ) {
               Text(stringResource(R.string.add_question_title))
           }
       }
   ){ scaffoldPadding ->

       if(deleteQuizState.showDialog)
           // Shown only while deleteQuizState.showDialog is true. Tapping outside the dialog sends
           // OnDeleteCanceled, the same event a cancel would send, and the confirm button also
           // gets the parcelable.
           AlertDialog(
               onDismissRequest = {
                   viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteCanceled)
               },
               confirmButton = ContributedQuestionsDeleteConfirmButton(viewModel, parcelable),
               dismissButton = ContributedQuestionsDeleteCancelButton(viewModel),
               title = {
                   Text("Delete Quiz")
               },
               text = deleteQuizText(deleteQuizState)
           )
        // This check does not depend on the quiz dialog check, so both dialogs can be open at the
        // same time if both flags are true. Dismissing this one sends CloseDeleteDialog.
        if(deleteQuestionState.isDialogOpen)
            AlertDialog(onDismissRequest = {
                viewModel.onQuestionDelete(QuestionDeleteEvent.CloseDeleteDialog)
            }, confirmButton = deleteQuestionConfirmButton(viewModel), dismissButton = deleteQuestionDismissButton(viewModel), title = {
                Text("Delete Question")
            })
       
       // The caller's modifier is used as the base here. Scaffold padding is applied first, so the
       // extra 8dp horizontal inset sits inside the bars.
       Column(
           modifier = modifier
               .padding(scaffoldPadding)
               .padding(horizontal = 8.dp)
               .fillMaxSize(),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start
       ){
           // The info header and its spacer appear only when a parcelable was passed.
           parcelable?.let {
               QuizInfoParcelable(it, Modifier, false)
               Spacer(Modifier.height(4.dp))
           }
           Text(
               text = stringResource(R.string.list_questions_title),
               style = MaterialTheme.typography.titleSmall,
               lineHeight = 12.sp
           )
           Text(
               text = stringResource(R.string.list_questions_additional),
               color = MaterialTheme.colorScheme.tertiary,
               style = MaterialTheme.typography.bodySmall
           )
           Spacer(Modifier.height(4.dp))
           // Loading is checked first, so any earlier content is hidden behind the spinner while a
           // load runs. A null or empty list then shows the placeholder, and only a non-empty list
           // reaches the LazyColumn.
           if(questionsState.isLoading()){
               Box(
                   modifier = Modifier.fillMaxSize(),
                   contentAlignment = Alignment.Center,
               ){
                   CircularProgressIndicator()
               }
           } else
           if(questionsState.content.isNullOrEmpty()){
               NoContentPlaceHolder(
                   text = "No questions found",
                   drawableRes = R.drawable.confused,
                   description = "No questions are added the quiz is blank"
               ){
                   rotationX = -10f
               }
           } else {
               LazyColumn(
                   modifier= Modifier.fillMaxSize()
               ){
                   // With a null key, items are identified by position, so a deleted question
                   // shifts the identity of every item after it. questionItem gets the whole list
                   // and the view model to build each row.
                   itemsIndexed(
                       items= questionsState.content,
                       key = null,
                       itemContent = questionItem(
                           list = questionsState.content,
                           model = viewModel
                       )
                   )
                   // This spacer adds 50dp after the last question, giving the end of the list
                   // room past the area covered by the floating button.
                   item {
                       Spacer(Modifier.height(50.dp))
                   }
               }
           }
       }

   }
}
