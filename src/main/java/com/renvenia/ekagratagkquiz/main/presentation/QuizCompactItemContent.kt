/*
 * Renders one quiz question as a lazy-list item, choosing by the view model's state between a
 * read-only result card and an interactive card. The interactive card's pick, unpick and input
 * callbacks are objects built from the view model and the item's index.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.presentation.composables.InterActiveQuizCard
import com.renvenia.ekagratagkquiz.main.presentation.composables.result.NonInterActiveQuizResultCard

class QuizCompactItemContent(
    private val items: List<QuestionModel?>,
    private val viewModel: FullQuizViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws if index is outside items, and a null entry renders nothing because let
        // skips it.
        val question = items[index]

        question?.let {
            with(viewModel) {
                // The result-view check is made each time this runs, and both cards read the same
                // options state.
                if (fullQuizState.value.isQuizResultView())
                    NonInterActiveQuizResultCard(
                        options = quizState.value.optionsState,
                        position = index,
                        question = it
                    )
                else
                    InterActiveQuizCard(
                        optionState = quizState.value.optionsState,
                        quizIndex = index,
                        quiz = it,
                        onPick = CompactOptionPicked(viewModel, index, it),
                        onUnpick = CompactOptionUnpicked(viewModel, index),
                        onInputAnswer = CompactOptionInputAnswer(viewModel, index)
                    )
            }
        }
    }
}
