/*
 * Kinds of question, each with the text prefix that marks it.
 */
package com.renvenia.ekagratagkquiz.main.domain.models

enum class QuestionType(val prefix: String) {
    TEXT("TEXT:"),
    IMAGE("IMAGE:")
}
