/*
 * Form state for a new quiz, and the events the form sends to change it.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.util

import android.net.Uri
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

/**
 * A null image or pdf means none is picked; a non-null subjectError marks the subject field and is
 * shown under it.
 */
data class CreateQuizState(
    val subject: String = "",
    val desc: String = "",
    val image: Uri? = null,
    val pdf: Uri? = null,
    val isSection: Boolean = false,
    val subjectError: String? = null
)

sealed class CreateQuizEvents {
    data class SubjectChanged(val subject: String) : CreateQuizEvents()
    data class DescChanged(val desc: String) : CreateQuizEvents()
    /**
     * A null uri in either picked event removes the file.
     */
    data class ImagePicked(val image: Uri?) : CreateQuizEvents()
    data class PdfPicked(val pdf: Uri?) : CreateQuizEvents()
    data object ToggleSection : CreateQuizEvents()
    /** section: the section the new quiz goes into, null for the top level. */
    data class Submit(val section: QuizParcelable?, val color: String) : CreateQuizEvents()
}
