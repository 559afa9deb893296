package com.renvenia.ekagratagkquiz.main.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.core.composables.QuizInfoParcelable
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.presentation.HomeViewModel

/**
 * A section: its header and the quizzes it holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsScreen(
    quizParcelable: QuizParcelable?,
    navHost: NavController,
    deleteQuizState: DeleteWholeQuizState,
    homeViewModel: HomeViewModel,
    isAdmin: State<Boolean>,
    isExpandedScreen: Boolean
) {
    LaunchedEffect(quizParcelable) { homeViewModel.getQuizzes(quizParcelable?.path) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(quizParcelable?.subject ?: "") },
                navigationIcon = {
                    IconButton(onClick = { navHost.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            quizParcelable?.let { QuizInfoParcelable(it, showId = false) }
            QuizzesContent(
                title = "Quizzes",
                section = quizParcelable,
                navController = navHost,
                viewModel = homeViewModel,
                deleteQuizState = deleteQuizState,
                isAdmin = isAdmin
            )
        }
    }
}
