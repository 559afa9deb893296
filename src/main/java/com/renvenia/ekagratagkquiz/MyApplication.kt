/*
 * Hilt injects context during super.onCreate, and after that Firebase is initialized with this
 * application.
 */
package com.renvenia.ekagratagkquiz

import android.content.Context
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    @Inject
    lateinit var context: Context

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
