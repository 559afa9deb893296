/*
 * Builds the profile screen as a scrollable column of text and cards, wrapped in a Scaffold that
 * hosts snackbars. The user shown in the info card comes from a UserStore flow collected as
 * Compose state. Name-change state, the user and name-change actions all come from
 * UserProfileViewModel. Snackbar messages from the view model are collected in a launched effect
 * and shown through the shared host state.
 */
package com.renvenia.ekagratagkquiz.main.presentation.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.profile.presentation.ChangeNameEvent
import com.renvenia.ekagratagkquiz.profile.presentation.UserProfileViewModel
import com.renvenia.ekagratagkquiz.profile.presentation.composables.ChangeUserNameSettings
import com.renvenia.ekagratagkquiz.profile.presentation.composables.ShareAppCard
import com.renvenia.ekagratagkquiz.profile.presentation.composables.SubscriptionCard
import com.renvenia.ekagratagkquiz.profile.presentation.composables.TelegramCard
import com.renvenia.ekagratagkquiz.profile.presentation.composables.UserInfoCard
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    model: UserProfileViewModel = hiltViewModel(),
    context: Context = LocalContext.current
) {
    val userStore = UserStore(context)
    // Until the flow emits, a default FirebaseUser() is passed to the info card, so the first
    // frame shows its default fields.
    val userState = userStore.getUserDetail.collectAsState(initial = FirebaseUser())
    // remember keeps one host across recompositions, so a snackbar that is showing is not lost
    // when the screen redraws.
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val scrollState = rememberScrollState()
    // Reading .value during composition makes this screen recompose whenever the view model
    // replaces its name state.
    val changeUserNameState = model.userNameState.value

    // Keyed on model, the collector starts once per view model instance and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(key1 = model){
        // collectLatest cancels the suspended showSnackbar when a newer message arrives, so the
        // current snackbar is dismissed and the newest one is shown.
        model.messages.collectLatest { event->
            when(event){
                is UiEvent.ShowSnackBar -> {
                    snackBarHostState.showSnackbar(event.message)
                }

                else -> Unit
            }
        }
    }
    // Scaffold's content padding is applied before the extra 10 dp horizontal padding.
    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        }
    ) { contentPadding ->
        Column(
            modifier = modifier
                .padding(contentPadding)
                .padding(
                    horizontal = 10.dp,
                    vertical = 0.dp
                )
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Profile", style = MaterialTheme.typography.headlineSmall)
            Text(
                text = stringResource(R.string.profile_info),
                style = MaterialTheme.typography.bodyMedium
            )
            // This card gets the user from the store, while the name settings below get model.user
            // instead.
            UserInfoCard(user = userState.value, Modifier.padding(0.dp,4.dp))
            // Each callback wraps its input in a ChangeNameEvent and passes it to
            // onChangeNameEvent. The typed name is carried in NameChanged.
            ChangeUserNameSettings(
                state = changeUserNameState,
                user = model.user,
                onToggleDialogBox = { model.onChangeNameEvent(ChangeNameEvent.ToggleDialog) },
                onSubmitRequest = { model.onChangeNameEvent(ChangeNameEvent.SubmitRequest) },
                onNameChanged = { model.onChangeNameEvent(ChangeNameEvent.NameChanged(it)) }

            )
            SubscriptionCard()
            TelegramCard()
            ShareAppCard()
        }
    }
}
