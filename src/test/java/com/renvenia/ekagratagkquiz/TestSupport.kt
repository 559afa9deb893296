package com.renvenia.ekagratagkquiz

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.core.data.dataStore
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import kotlinx.coroutines.runBlocking

/**
 * A getter, so each use asks for the instance again.
 */
val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/**
 * A getter, so each use picks up the current test's application.
 */
val context: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Empties what the tests write to the Firestore replacement, which lives as long as the JVM.
 */
fun clearStore() {
    fun deleteAll(path: String) {
        db.collection(path).get().result.documents.forEach { doc ->
            if (path == "quizes") listOf("questions", "quizes").forEach { deleteAll("${doc.reference.path}/$it") }
            doc.reference.delete()
        }
    }
    // Only these three top-level collections are cleared.
    listOf("quizes", "results", "preparation").forEach(::deleteAll)
}

fun setAdmin(isAdmin: Boolean) = runBlocking {
    context.dataStore.edit { it[UserStore.IS_ADMIN] = isAdmin }
}

/** Writes a quiz document at path ("quizes/<id>" or "<section path>/quizes/<id>"). */
fun addQuiz(path: String, subject: String, section: Boolean = false, pdf: String? = null) {
    db.document(path).set(QuizDto(subject = subject, desc = "About $subject", isSection = section, pdf = pdf)).result
}

/**
 * Returns the generated document id.
 */
fun addQuestion(quizId: String, question: QuestionsDto): String =
    db.collection("quizes/$quizId/questions").add(question).result.id

/**
 * Only the last launched app is kept; launching twice before closeApp leaves the first open.
 */
private var openApp: ActivityScenario<MainActivity>? = null

fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { openApp = it }

/**
 * Closes the app a test started (call it in @After): one left open keeps Compose busy in the next test.
 */
fun closeApp() {
    openApp?.close()
    // Cleared so a second closeApp does nothing.
    openApp = null
}
