/*
 * Adapts a two-argument key function to an index-only lookup by passing each index with its item,
 * null included.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

class QuizItemKey(
    private val key: (index: Int, item: QuestionModel?) -> Any,
    private val items: List<QuestionModel?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
