/*
 * Builds the main screen as a three-page horizontal pager inside a scaffold, and hands the same
 * pager state to the top bar and the bottom navigation so both can follow the current page. Each
 * page shows one screen, and the home and results screens receive the nav controller and a flag
 * for wider windows.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.renvenia.ekagratagkquiz.main.presentation.composables.AppBottomNav
import com.renvenia.ekagratagkquiz.main.presentation.composables.QuizTopBar
import com.renvenia.ekagratagkquiz.main.presentation.screens.HomeScreen
import com.renvenia.ekagratagkquiz.main.presentation.screens.ProfileScreen
import com.renvenia.ekagratagkquiz.main.presentation.screens.ResultsScreen

@Composable
fun MainRoute(
    navController: NavController,
    modifier: Modifier = Modifier,
    widthSizeClass: WindowWidthSizeClass
) {
    // Medium and Expanded widths both count as expanded, so only Compact windows get the narrow
    // layout.
    val isExpandedScreen = widthSizeClass == WindowWidthSizeClass.Expanded ||
            widthSizeClass == WindowWidthSizeClass.Medium
    // The count of 3 must match the pages 0 to 2 handled in the when below.
    val pager = rememberPagerState(pageCount = { 3 })

    Scaffold(
        topBar = {
            QuizTopBar(pager)
        },
        bottomBar = { AppBottomNav(pager) }
    ) { contentPadding ->

        val preparationViewModel: PreparationViewModel = hiltViewModel()

        // The scaffold padding becomes the pager's content padding so pages sit clear of the top
        // and bottom bars.
        HorizontalPager(
            state = pager,
            modifier = modifier,
            contentPadding = contentPadding
        ) { page ->
            when (page) {
                0 -> {
                    HomeScreen(navController = navController, isExpandedScreen = isExpandedScreen)
                }
                1 -> {
                    ResultsScreen(navController = navController, isExpandedScreen = isExpandedScreen)
                }
                // The profile page is the only one that gets neither the nav controller nor the
                // width flag.
                2 -> {
                    ProfileScreen()
                }
            }
        }
    }
}
