/*
 * Renders one quiz question being created as an outlined card and forwards user actions to the
 * view model as CreateQuestionEvent values that carry this question. The header, score row, text
 * fields, options, add-option button and footer are stacked in one padded column. The header,
 * score row, fields, add button and footer report changes only through callback lambdas, and the
 * card keeps no state of its own. Its content comes entirely from the question argument, so what
 * it shows depends on the caller passing in the updated question.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.CreateQuestionViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.OptionsEvent
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode
import com.renvenia.ekagratagkquiz.core.util.CreateQuestionEvent
import com.renvenia.ekagratagkquiz.main.domain.models.OptionType
import com.renvenia.ekagratagkquiz.main.presentation.composables.AddExtraOptionButton

/**
 * The index is only passed on to the header. By default the view model comes from hiltViewModel(),
 * so cards under the same view model store owner share one instance.
 */
@Composable
fun CreateQuestionCard(
    index: Int,
    question: CreateQuestionState,
    modifier: Modifier = Modifier,
    model: CreateQuestionViewModel = hiltViewModel()
) {
    // Used only by the debug log written when an option is added.
    val tag = "CreateQuestionCard"
    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
        ,
    ) {
        Column(modifier = Modifier.padding(10.dp)) {

            // Each header lambda captures the question as it was rendered. That instance goes into
            // the event, which is how the view model knows which question to change.
            QuestionCardHeader(
                index,
                question,
                onDeleteQuestion = {
                    model.onQuestionEvent(
                        CreateQuestionEvent.QuestionRemoved(
                            question
                        )
                    )
                },
                onToggleQuestionType = {

                    model.onQuestionEvent(CreateQuestionEvent.ToggleQuestionType(question))
                },
                onToggleQuestionExplanation = {
                    model.onQuestionEvent(
                        CreateQuestionEvent.ToggleQuestionExplanation(
                            question
                        )
                    )
                },
                onToggleQuestionDesc = {

                    model.onQuestionEvent(
                        CreateQuestionEvent.ToggleQuestionDesc(question)
                    )
                }

            )


            // The three score values arrive together and are forwarded unchanged in one
            // SetQuestionScore event, so the score fields are updated as a set.
            CompactScoreRow(question, onQuestionScoreChanged = { per, neg, def ->
                model.onQuestionEvent(
                    CreateQuestionEvent.SetQuestionScore(
                        per, neg, def, question
                    )
                )
            })
            HorizontalDivider()
            QuestionFields(
                question,
                onQuestionChanged = { textedQuestion ->
                    model.onQuestionEvent(
                        CreateQuestionEvent.QuestionQuestionAdded(
                            textedQuestion,
                            question
                        )
                    )
                },
                onDescChanged = { desc ->
                    model.onQuestionEvent(
                        CreateQuestionEvent.DescriptionAdded(desc, question)
                    )
                },
                onExplanationChanged = { exp ->
                    model.onQuestionEvent(
                        CreateQuestionEvent.ExplanationAdded(exp, question)
                    )
                }

            )
            // The question and its options list are passed separately, and no callbacks are given
            // here. Whatever changes options inside must reach the view model by its own route.
            CreateOptions(question, questionOptions = question.options)


            Spacer(Modifier.height(2.dp))


            // The add-option button exists only in Editable mode. In any other mode the card
            // offers no way to add options.
            if (question.state == QuestionsViewMode.Editable) {
                AddExtraOptionButton(

                    onAddNewOption = { optionType: OptionType ->
                        Log.d(tag, "CreateQuestionCard: $optionType")
                        model.onQuestionEvent(
                            CreateQuestionEvent.OnOptionEvent(
                                OptionsEvent.OptionAdded(
                                    optionType
                                ), question
                            )
                        )
                    }

                )
            }

            HorizontalDivider()

            // onRequiredChanged ignores the boolean it receives and sends ToggleRequiredField. The
            // view model therefore flips the current flag rather than setting it to the given
            // value.
            QuestionCardFooter(

                question = question,
                onRequiredChanged = { required ->
                    model.onQuestionEvent(
                        CreateQuestionEvent.ToggleRequiredField(question)
                    )
                },
                onSetToEditingMode = {
                    model.onQuestionEvent(
                        CreateQuestionEvent.SetEditableMode(question)
                    )
                },
                onSetToNonEditableMode = {
                    model.onQuestionEvent(
                        CreateQuestionEvent.SetNotEditableMode(question)
                    )
                }
            )

        }
    }
}
