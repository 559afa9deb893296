/*
 * Copies a QuizModel into a QuizParcelable so it can be written to a Parcel, with isSection()
 * stored as a boolean.
 */
package com.renvenia.ekagratagkquiz.main.data.parcelable

import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel

fun QuizModel.toParcelable(): QuizParcelable{
    return QuizParcelable(
        uid = this.uid,
        subject = this.subject,
        isSection = this.isSection(),
        desc = this.desc,
        quizSize = this.quizSize,
        path = this.path,
        pdf = this.pdf
    )
}
