package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.launch

/**
 * The pages of MainRoute's pager, in order.
 */
private val pages = listOf("Home" to Icons.Filled.Home, "Results" to Icons.Filled.Leaderboard, "Profile" to Icons.Filled.Person)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuizTopBar(pager: PagerState) {
    CenterAlignedTopAppBar(title = { Text(pages[pager.currentPage].first) })
}

@Composable
fun AppBottomNav(pager: PagerState) {
    val scope = rememberCoroutineScope()
    NavigationBar {
        pages.forEachIndexed { page, (label, icon: ImageVector) ->
            NavigationBarItem(
                selected = pager.currentPage == page,
                onClick = { scope.launch { pager.animateScrollToPage(page) } },
                icon = { Icon(icon, contentDescription = label) },
                label = { Text(label) }
            )
        }
    }
}
