/*
 * Maps a Firestore quiz document onto a Kotlin object and then into the domain QuizModel.
 */
package com.renvenia.ekagratagkquiz.main.data.firebase_dto

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import java.time.ZoneId

/**
 * Every field has a default, so Firestore's toObject can build it through the no-argument
 * constructor. Stored fields with no matching property are skipped without warnings, and the
 * stored key "section" fills isSection.
 */
@IgnoreExtraProperties
data class QuizDto(
    @DocumentId
    val uid: String = "",
    val subject: String = "",
    val desc: String? = null,
    val image: String? = null,
    val color: String = "#FFB74D",
    val pdf: String? = null,
    @field:PropertyName("section")
    val isSection: Boolean = false,
    val quizSize: Long = 0L,
    @ServerTimestamp
    val lastUpdate: Timestamp? = null
) {
    /**
     * The document path is not a stored field, so the caller passes it in. lastUpdate becomes a
     * LocalDate in the device's time zone, losing the time of day. It stays null while the server
     * timestamp is unset.
     */
    fun toModel(path: String) = QuizModel(
        uid = uid,
        subject = subject,
        desc = desc,
        image = image,
        color = color,
        pdf = pdf,
        path = path,
        quizSize = quizSize,
        section = isSection,
        lastUpdate = lastUpdate?.toDate()?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
    )
}
