/*
 * A question card's two modes: editing, or read-only with an Edit button.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.util

enum class QuestionsViewMode {
    Editable,
    NonEditable
}
