package com.renvenia.ekagratagkquiz.main.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.presentation.PreparationViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The PDF of the quiz quizId, downloaded and opened on request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreparationScreen(
    navController: NavController,
    quizId: String,
    viewModel: PreparationViewModel = hiltViewModel()
) {
    val snackBarHostState = remember { SnackbarHostState() }
    LaunchedEffect(quizId) { viewModel.getPreparation(quizId) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvent.collectLatest {
            if (it is UiEvent.ShowSnackBar) snackBarHostState.showSnackbar(it.message)
        }
    }
    val state = viewModel.preparation.value
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.pdf_extra)) },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(horizontal = 10.dp)) {
            Text(stringResource(R.string.preparation_tab_info), color = MaterialTheme.colorScheme.secondary)
            if (state.isLoading()) CircularProgressIndicator()
            state.content?.let { preparation ->
                Text(preparation.subject, style = MaterialTheme.typography.headlineSmall)
                preparation.desc?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                Text(stringResource(R.string.all_preparation_extra_info), style = MaterialTheme.typography.labelSmall)
                if (viewModel.isDownloading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                else Button(onClick = { viewModel.downloadPdf(preparation) }) { Text("Download PDF") }
            }
        }
    }
}
