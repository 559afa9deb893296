/*
 * Renders the question part of a quiz-contribution form from one CreateQuestionState, either as
 * editable inputs or as read-only text depending on its view mode. Edits are not stored here: each
 * field shows the current state value and hands new text to a caller callback, so the caller must
 * write it back into the state for typing to show. In edit mode the question input is an image
 * picker for IMAGE questions and a text field otherwise. Description and explanation inputs appear
 * only when their state value is non-null.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionType

/**
 * Chooses between edit and display layouts; the question, description and explanation callbacks
 * are only passed to children in the editable branch.
 */
@Composable
fun QuestionFields(
    question: CreateQuestionState,
    onQuestionChanged: (String) -> Unit,
    onDescChanged: (String) -> Unit,
    onExplanationChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Editable gets input fields; every other QuestionsViewMode value falls to the
        // read-only branch.
        when (question.state) {
            QuestionsViewMode.Editable -> {
                // Any question type other than IMAGE, including ones added later, gets the plain
                // text field.
                when (question.questionType) {
                    QuestionType.IMAGE -> {
                        QuestionsFieldImage(
                            question = question,
                            onQuestionChanged = onQuestionChanged
                        )
                    }

                    else -> {
                        QuestionsFieldText(
                            question = question,
                            onQuestionChanged = onQuestionChanged
                        )
                    }


                }

                Spacer(modifier = Modifier.width(4.dp))

                // A null desc hides the field entirely, while an empty string still shows it with
                // its placeholder, so null versus empty decides whether the description can be
                // entered.
                question.desc?.let { desc ->
                    TextField(
                        value = desc,
                        onValueChange = onDescChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 4.dp),
                        label = { Text(text = "Description") },
                        placeholder = { Text(text = "Add a description") },
                        maxLines = 3,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text
                        ),
                        shape = MaterialTheme.shapes.medium,
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))

                // Same null rule as the description; up to 10 lines are allowed here against 3 for
                // description. The explanation is never shown in the read-only branch.
                question.questionExplanation?.let { explanation ->
                    TextField(
                        value = explanation,
                        onValueChange = onExplanationChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 4.dp),
                        label = { Text(text = "Explanation") },
                        placeholder = { Text(text = "Add an explanation") },
                        maxLines = 10,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text
                        ),
                        shape = MaterialTheme.shapes.medium,
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                    )
                }
            }

            else -> {
                // The read-only view prints question.question as a title whatever the question
                // type, so an IMAGE question shows its stored string here rather than a picker.
                Text(
                    text = question.question,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.titleLarge
                )

                Spacer(modifier = Modifier.width(4.dp))

                // A null description shows nothing, while an empty one still adds a padded empty
                // Text.
                question.desc?.let { desc ->
                    Text(
                        text = desc,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }

        }
    }

}


/**
 * Adds no layout of its own; QuestionImagePicker gets the state and the same change callback.
 */
@Composable
fun QuestionsFieldImage(
    question: CreateQuestionState,
    onQuestionChanged: (String) -> Unit
) {
    QuestionImagePicker(question = question, onQuestionChanged = onQuestionChanged)
}

@Composable
fun QuestionsFieldText(
    question: CreateQuestionState,
    onQuestionChanged: (String) -> Unit
) {
    // isError is derived only from questionError being non-null; for example questionError =
    // "Required" colours the field as an error and shows that text below it. All indicator lines,
    // the error one included, are transparent, so the error shows through the field colours and
    // message rather than an underline.
    TextField(
        value = question.question,
        onValueChange = onQuestionChanged,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = "Question") },
        placeholder = { Text(text = "Enter the question") },
        isError = question.questionError != null,
        maxLines = 3,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text
        ),
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent
        ),

        )

    // Placed straight after the field, this message shows only while questionError is non-null and
    // disappears once the caller clears it.
    question.questionError?.let { error ->
        Text(
            text = error,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
