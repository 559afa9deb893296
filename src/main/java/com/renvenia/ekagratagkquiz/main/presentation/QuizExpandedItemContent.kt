/*
 * Renders one quiz question as a lazy-list item, showing a read-only result card when the view
 * model is in result view and an interactive card otherwise. The interactive card's callbacks are
 * inline lambdas that route every user action into onOptionEvent, tagged with the item's index.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.presentation.composables.InterActiveQuizCard
import com.renvenia.ekagratagkquiz.main.presentation.composables.result.NonInterActiveQuizResultCard
import com.renvenia.ekagratagkquiz.main.util.FinalQuizEvent

class QuizExpandedItemContent(
    private val items: List<QuestionModel?>,
    private val viewModel: FullQuizViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, while a null entry renders nothing.
        val question = items[index]

        question?.let {
            with(viewModel) {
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
                        onPick = { option -> onOptionEvent(FinalQuizEvent.OptionPicked(index, option, it)) },
                        onUnpick = { onOptionEvent(FinalQuizEvent.OptionUnpicked(index)) },
                        onInputAnswer = { answer -> onOptionEvent(FinalQuizEvent.OptionInputAnswer(index, answer)) }
                    )
            }
        }
    }
}
