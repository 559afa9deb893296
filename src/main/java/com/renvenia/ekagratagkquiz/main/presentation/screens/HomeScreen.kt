package com.renvenia.ekagratagkquiz.main.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.core.composables.NoContentPlaceHolder
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.core.util.NavRoutes
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.HomeViewModel
import com.renvenia.ekagratagkquiz.main.presentation.composables.AllQuizList
import com.renvenia.ekagratagkquiz.main.presentation.composables.HomeTabTitleBar
import com.renvenia.ekagratagkquiz.main.util.QuizArrangementStyle
import com.renvenia.ekagratagkquiz.main.util.QuizInteractionEvents

@Composable
fun HomeScreen(
    navController: NavController,
    isExpandedScreen: Boolean,
    viewModel: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val isAdmin = remember { UserStore(context).isAdmin() }.collectAsState(initial = false)
    // Runs each time Home comes back on screen, so quizzes changed elsewhere show.
    LaunchedEffect(Unit) { viewModel.getQuizzes() }
    QuizzesContent(
        title = stringResource(R.string.quiz_tab_info),
        section = null,
        navController = navController,
        viewModel = viewModel,
        deleteQuizState = viewModel.deleteQuizState.value,
        isAdmin = isAdmin
    )
}

/**
 * The quizzes of Home or of a section: title bar with the grid/list toggle, the admin's create
 * button and delete dialog, and the list itself.
 */
@Composable
internal fun QuizzesContent(
    title: String,
    section: QuizParcelable?,
    navController: NavController,
    viewModel: HomeViewModel,
    deleteQuizState: DeleteWholeQuizState,
    isAdmin: State<Boolean>,
    modifier: Modifier = Modifier
) {
    val state = viewModel.quizzes.value
    if (deleteQuizState.showDialog) AlertDialog(
        onDismissRequest = { viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteCanceled) },
        confirmButton = {
            Button(onClick = { viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteConfirmed(deleteQuizState.path)) }) {
                Text(stringResource(R.string.common_name_accept))
            }
        },
        dismissButton = {
            TextButton(onClick = { viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteCanceled) }) {
                Text(stringResource(R.string.common_name_cancel))
            }
        },
        title = { Text(stringResource(R.string.common_name_delete_quiz)) },
        text = { Text(stringResource(R.string.delete_full_quiz_desc)) }
    )
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 8.dp)) {
        HomeTabTitleBar(
            title = title,
            style = viewModel.style.value,
            onListStyle = { viewModel.setStyle(QuizArrangementStyle.ListStyle) },
            onGridStyle = { viewModel.setStyle(QuizArrangementStyle.GridStyle) }
        )
        Text(
            text = stringResource(R.string.all_quizzes_extra_info),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        if (isAdmin.value) OutlinedButton(onClick = {
            navController.currentBackStackEntry?.savedStateHandle?.set("quiz", section)
            navController.navigate(NavRoutes.NavCreateQuizRoute.route)
        }) { Text("Create Quiz") }
        if (state.isLoading())
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else if (state.content.isNullOrEmpty())
            NoContentPlaceHolder(
                text = "No quizzes yet",
                drawableRes = R.drawable.books,
                description = stringResource(R.string.home_tab_card_info)
            )
        else AllQuizList(
            quizzes = state.content,
            navController = navController,
            showDialog = viewModel.selectedQuiz.value != null,
            onUnselect = { viewModel.onEvent(QuizInteractionEvents.QuizUnselect) },
            style = viewModel.style.value,
            selectedQuiz = viewModel.selectedQuiz.value,
            viewModel = viewModel,
            isAdmin = isAdmin
        )
    }
}
