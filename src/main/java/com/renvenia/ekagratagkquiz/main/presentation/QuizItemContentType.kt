/*
 * Maps an item index to a content type, which is always null once items is indexed.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

class QuizItemContentType(
    private val items: List<QuestionModel?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
