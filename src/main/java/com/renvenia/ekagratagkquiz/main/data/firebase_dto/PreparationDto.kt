/*
 * Converts a Firestore preparation document into the domain PreparationModel through toModel,
 * copying every field unchanged.
 */
package com.renvenia.ekagratagkquiz.main.data.firebase_dto

import com.renvenia.ekagratagkquiz.main.domain.models.PreparationModel
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp

@IgnoreExtraProperties
data class PreparationDto(
    @DocumentId
    val id: String = "",
    val subject: String = "",
    val desc: String? = null,
    val path: String? = null,
    @ServerTimestamp
    val timestamp: Timestamp? = null
){
    fun toModel() = PreparationModel(
        id = id,
        subject = subject,
        desc = desc,
        path = path,
        timestamp = timestamp
    )
}
