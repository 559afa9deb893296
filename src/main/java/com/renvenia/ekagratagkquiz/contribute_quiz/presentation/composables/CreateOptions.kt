/*
 * Renders the option rows of one question being created and turns each row's user actions into
 * events for the create-question view model. The option type picks the composable for each row.
 * Every row callback wraps the option, its zero-based position or both in a CreateQuestionEvent,
 * together with the question state it was drawn from. A separate effect, keyed on the question's
 * view mode, clears keyboard focus when that mode becomes NonEditable.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel

import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.CreateQuestionViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.OptionsEvent
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode
import com.renvenia.ekagratagkquiz.core.util.CreateQuestionEvent
import com.renvenia.ekagratagkquiz.main.domain.models.OptionType

/**
 * The view model and focus manager default to the Hilt-provided view model and the current
 * composition's focus manager, so callers normally pass only the question and its options. The one
 * modifier is applied to every row, not to the surrounding column.
 */
@Composable
fun CreateOptions(
    question: CreateQuestionState,
    questionOptions: List<QuestionOptionsState>,
    modifier: Modifier = Modifier,
    model: CreateQuestionViewModel = hiltViewModel(),
    focusManager: FocusManager = LocalFocusManager.current,
) {
    // Because the effect is keyed on the mode, editing an option does not relaunch it. Only first
    // composition or a change of mode runs the check below.
    val viewMode = question.state
    // Drop keyboard focus once the question leaves edit mode
    LaunchedEffect(viewMode) {
        // This reads question.state, which matches the effect key in the same composition. Focus
        // is therefore cleared on first composition when the question already starts NonEditable,
        // as well as on each later switch into that mode.
        if (question.state == QuestionsViewMode.NonEditable) {
            focusManager.clearFocus()
        }
    }
    Column {
        // The loop index is zero-based and goes into the value-change and correct-option events,
        // while rows display index + 1, so the third option shows 3 but reports 2. Removal events
        // carry the option object itself rather than its position.
        questionOptions.forEachIndexed { index, questionOption ->
            when (questionOption.optionType) {
                // Text options get a numbered block with a correct-option selector. Its lambdas
                // capture the option, index and question from this pass over the list.
                OptionType.TEXT -> CreateOptionBlock(
                    optionIndex = index + 1,
                    item = questionOption,
                    state = question.state,
                    modifier = modifier,
                    selectCorrectOption = {
                        model.onQuestionEvent(
                            CreateQuestionEvent.SetCorrectOption(
                                questionOption,
                                question,
                                index
                            )
                        )
                    },
                    onOptionRemove = {
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionRemove(
                                    questionOption
                                ),
                                question
                            )
                        )
                    },
                    onOptionValueChange = { option ->
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionValueChanged(
                                    option,
                                    index
                                ), question
                            )
                        )
                    },
                )

                // Image options receive the same three callbacks as text options and differ only
                // in the block that draws them. Any other option type falls through to an input
                // block that has no number and no way to be marked as the correct option.
                OptionType.IMAGE -> CreateOptionBlockImage(
                    optionIndex = index + 1,
                    item = questionOption,
                    state = question.state,
                    modifier = modifier,
                    selectCorrectOption = {
                        model.onQuestionEvent(
                            CreateQuestionEvent.SetCorrectOption(
                                questionOption,
                                question,
                                index
                            )
                        )
                    },
                    onOptionRemove = {
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionRemove(
                                    questionOption
                                ),
                                question
                            )
                        )
                    },
                    onOptionValueChange = { option ->
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionValueChanged(
                                    option,
                                    index
                                ), question
                            )
                        )
                    },
                )

                else -> CreateInputBlock(
                    item = questionOption,
                    state = question.state,
                    modifier = modifier,
                    onOptionRemove = {
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionRemove(
                                    questionOption
                                ),
                                question
                            )
                        )
                    },
                    onOptionValueChange = { option ->
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionValueChanged(
                                    option,
                                    index
                                ),
                                question
                            )
                        )
                    },
                )
            }
        }
    }
}
