/*
 * Sets up the Compose UI: a Material theme that follows the system dark setting, around the
 * navigation host. The host receives the window width class and the admin flag.
 */
package com.renvenia.ekagratagkquiz

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.navigation.AppNavHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                Surface {
                    // UserStore is remembered so the same admin flow is collected across
                    // recompositions. It reads false until the store emits a value.
                    AppNavHost(
                        navController = rememberNavController(),
                        widthSizeClass = calculateWindowSizeClass(this).widthSizeClass,
                        isAdmin = remember { UserStore(this).isAdmin() }.collectAsState(initial = false)
                    )
                }
            }
        }
    }
}
