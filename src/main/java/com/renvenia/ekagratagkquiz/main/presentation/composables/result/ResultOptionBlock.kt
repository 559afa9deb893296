/*
 * Renders one answer option of a quiz question as a row whose look and behavior depend on
 * QuestionsViewMode. In NonEditable mode the row is a result display: it is tinted and outlined
 * when item.isSelected() is true. In Editable mode it becomes an input whose edits and removals go
 * back to the caller through onOptionValueChange and onOptionRemove. None of the three composables
 * keeps state of its own, so a change shows only after the caller updates the QuestionOptionsState
 * it passes back in. They differ in their editor: a text field, an image picker, or a free-answer
 * field with no radio button.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables.result

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables.OptionImagePicker
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode

/**
 * Text-option row. The caller owns selection and validation; this composable only reads
 * item.option, item.isSelected() and item.optionError and reports user actions through the three
 * callbacks.
 */
@Composable
fun ResultOptionBlock(
    optionIndex: Int,
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    extraItem: QuestionOptionsState? = null,
    selectCorrectOption: () -> Unit,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit
) {

    // The highlight depends only on isSelected(). In result mode the selected option gets a
    // secondaryContainer fill with a primary outline, while the others draw a transparent fill and
    // border and look plain.
    val contentModifier = when (state) {
        QuestionsViewMode.NonEditable -> {
            // Both this row and the radio button call selectCorrectOption in NonEditable mode, so
            // tapping anywhere on the option chooses it. In other modes the radio gets an empty
            // lambda instead.
            modifier
                .fillMaxWidth()
            .background(
                color = if (item.isSelected())
                    MaterialTheme.colorScheme.secondaryContainer
                else
                    Color.Transparent,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.2.dp,
                color = if (item.isSelected()) MaterialTheme.colorScheme.primary
                    else Color.Transparent,
                shape = MaterialTheme.shapes.medium
            )
                .clickable(onClick = selectCorrectOption)
        }

        else -> {
            // Every mode other than NonEditable, Editable included, gets only 4 dp padding and no
            // click handler, so the row itself cannot change the selection there.
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        }
    }

    // Children share the width by weight: spacer 0.025, radio 0.1, spacer 0.025, and the content
    // 0.9 in Editable or 0.85 otherwise. In Editable, for example, the content takes 0.9 / 1.05,
    // about 86 percent, of the width split by weight.
    Row(
        modifier = contentModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // LEFT SPACER (small)
        Spacer(modifier = Modifier
            .width(4.dp)
            .weight(0.025f))

        // RADIO BUTTON
        RadioButton(
            selected = item.isSelected(),
            onClick = if (state == QuestionsViewMode.NonEditable) selectCorrectOption
            else {
                { }
            },
            modifier = Modifier
                .weight(0.1f)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primary
            )
        )

        // CENTER SPACER (small)
        Spacer(modifier = Modifier.weight(0.025f))

        // Only Editable shows an editor; any other mode, NonEditable included, falls through to a
        // plain Text of item.option.
        when (state) {
            QuestionsViewMode.Editable -> {

                Column(
                    modifier = Modifier
                        .weight(0.9f)
                ) {

                    // singleLine is false but maxLines is 1, so the field shows one line of the
                    // option at a time. The placeholder uses optionIndex as given, so a caller
                    // passing 1 shows "Option 1".
                    OutlinedTextField(
                        value = item.option,
                        onValueChange = onOptionValueChange,
                        modifier = Modifier
                            .fillMaxWidth(),
                        singleLine = false,
                        maxLines = 1,
                        placeholder = { Text("Option $optionIndex") },
                        trailingIcon = {
                            IconButton(onClick = onOptionRemove) {
                                // The close icon removes this option through onOptionRemove. With
                                // a null contentDescription, accessibility services get no label
                                // for it.
                                Icon(Icons.Default.Close, null)
                            }
                        }
                    )
                    // A validation message appears under the field only while optionError is
                    // non-null; clearing it in the state hides the line.
                    item.optionError?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            else -> {
                // Weight 0.85 with fillMaxWidth makes the text take its weighted share of the row
                // and wrap inside it.
                Text(
                    text = item.option,
                    modifier = Modifier
                        .weight(0.85f)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Image-option row with the same layout and result-mode highlighting as ResultOptionBlock, but its
 * Editable branch edits the option through OptionImagePicker instead of a text field.
 */
@Composable
fun ResultOptionBlockImage(
    optionIndex: Int,
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    extraItem: QuestionOptionsState? = null,
    selectCorrectOption: () -> Unit,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit
) {

    val contentModifier = when (state) {
        // Same selected-state fill, outline and whole-row click as the text row.
        QuestionsViewMode.NonEditable -> {
            modifier
                .fillMaxWidth()
            .background(
                color = if (item.isSelected())
                    MaterialTheme.colorScheme.secondaryContainer
                else
                    Color.Transparent,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.2.dp,
                color = if (item.isSelected()) MaterialTheme.colorScheme.primary
                    else Color.Transparent,
                shape = MaterialTheme.shapes.medium
            )
                .clickable(onClick = selectCorrectOption)
        }

        else -> {
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        }
    }

    Row(
        modifier = contentModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // LEFT SPACER (small)
        Spacer(modifier = Modifier
            .width(4.dp)
            .weight(0.025f))

        // RADIO BUTTON
        RadioButton(
            selected = item.isSelected(),
            onClick = if (state == QuestionsViewMode.NonEditable) selectCorrectOption
            else {
                { }
            },
            modifier = Modifier
                .weight(0.1f)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primary
            )
        )

        // CENTER SPACER (small)
        Spacer(modifier = Modifier.weight(0.025f))

        when (state) {
            QuestionsViewMode.Editable -> {

                Column(
                    modifier = Modifier
                        .weight(0.9f)
                ) {
                    // item.option is both the picker's prefill and the value it reports back
                    // through onOptionValueChange, so the option string holds whatever value the
                    // picker produces. The picker's clear action removes the whole option rather
                    // than emptying it.
                    OptionImagePicker(
                        prefillValue = item.option,
                        optionNo = optionIndex,
                        onValueUpdate = { onOptionValueChange(it) },
                        onClearClick = { onOptionRemove() }
                    )
                    item.optionError?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            else -> {
                // Outside Editable, the stored option value is shown as plain text, not as an
                // image.
                Text(
                    text = item.option,
                    modifier = Modifier
                        .weight(0.85f)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Free-answer row with no radio button and no optionIndex. It takes no selection callback, so
 * nothing in it can change which option is selected.
 */
@Composable
fun ResultInputBlock(
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit
) {

    val contentModifier = when (state) {
        // In NonEditable mode the row is still highlighted when isSelected() is true, but it has
        // no clickable, so it only displays the stored answer.
        QuestionsViewMode.NonEditable -> {
            modifier
                .fillMaxWidth()
            .background(
                color = if (item.isSelected())
                    MaterialTheme.colorScheme.secondaryContainer
                else
                    Color.Transparent,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.2.dp,
                color = if (item.isSelected()) MaterialTheme.colorScheme.primary
                    else { Color.Transparent },
                shape = MaterialTheme.shapes.medium
            )
        }

        else -> {
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        }
    }

    Row(
        modifier = contentModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // LEFT SPACER (small)
        Spacer(modifier = Modifier
            .width(4.dp)
            .weight(0.025f))

        // Without the radio and the center spacer, the Editable content's 0.9 weight against the
        // single 0.025 spacer takes nearly all the width: 0.9 / 0.925, about 97 percent, of the
        // weighted space.
        when (state) {
            QuestionsViewMode.Editable -> {

                Column(
                    modifier = Modifier
                        .weight(0.9f)
                ) {

                    // maxLines is 2 here, one more than the option rows, which gives longer typed
                    // answers a second visible line. The placeholder text is fixed because there
                    // is no index to show.
                    OutlinedTextField(
                        value = item.option,
                        onValueChange = onOptionValueChange,
                        modifier = Modifier
                            .fillMaxWidth(),
                        singleLine = false,
                        maxLines = 2,
                        placeholder = { Text("Your answer") },
                        trailingIcon = {
                            IconButton(onClick = onOptionRemove) {
                                Icon(Icons.Default.Close, null)
                            }
                        }
                    )
                    // Error text follows the same rule as the option rows: it is shown only while
                    // optionError is non-null.
                    item.optionError?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            else -> {
                // Outside Editable, the typed answer is read-only text weighted at 0.85 beside the
                // left spacer.
                Text(
                    text = item.option,
                    modifier = Modifier
                        .weight(0.85f)
                        .fillMaxWidth()
                )
            }
        }
    }
}
