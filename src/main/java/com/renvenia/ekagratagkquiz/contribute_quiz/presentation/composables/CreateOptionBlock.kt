/*
 * Draws one answer row of a quiz question in three variants (text option, image option and typed
 * answer), choosing an editable or read-only form from QuestionsViewMode. In NonEditable mode the
 * row is highlighted when item.isSelected() is true, and in the two option variants tapping the
 * row forwards selectCorrectOption. In Editable mode an input reports edits through
 * onOptionValueChange and removal through onOptionRemove, with optionError shown beneath it when
 * non-null. The functions hold no state of their own: the caller owns each QuestionOptionsState
 * and must feed back updated values for any change to appear.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode

/**
 * Text option row; optionIndex only feeds the placeholder, so index 2 shows "Option 2".
 */
@Composable
fun CreateOptionBlock(
    optionIndex: Int,
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    stateOverride: QuestionOptionsState? = null,
    selectCorrectOption: () -> Unit,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit,
) {
    Row(
        modifier = if (state == QuestionsViewMode.NonEditable) {
            // The background and border both follow isSelected(), and an unselected row keeps a
            // transparent 1.2.dp border, so selecting an option recolours the row without changing
            // its size.
            modifier
                .fillMaxWidth()
                .background(
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.secondaryContainer
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.2.dp,
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.primary
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
                .clickable(onClick = selectCorrectOption)
        } else {
            // This branch has no click handler, so in editing mode a tap on the row cannot change
            // which option is correct.
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every child in this row is weighted, so the row splits its width by weight ratio: in
        // Editable the weights total 1.05 and the field gets 0.9/1.05, about 86%; in read-only
        // mode they total 1.0 and the text gets 85%.
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .weight(0.025f)
        )

        RadioButton(
            selected = item.isSelected(),
            onClick = if (state == QuestionsViewMode.NonEditable) {
                selectCorrectOption
            } else {
                {}
            },
            modifier = Modifier
                .weight(0.1f)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
        )

        Spacer(
            modifier = Modifier
                .weight(0.025f)
        )

        // Only Editable shows an input; any other mode, NonEditable included, shows the stored
        // option as plain text.
        when (state) {
            QuestionsViewMode.Editable -> {
                Column(modifier = Modifier.weight(0.9f)) {
                    // The field is controlled by item.option, so typed text appears only after the
                    // caller updates the item in response to onOptionValueChange.
                    OutlinedTextField(
                        value = item.option,
                        onValueChange = onOptionValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = {
                            Text("Option $optionIndex")
                        },
                        trailingIcon = {
                            IconButton(onClick = onOptionRemove) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "close",
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        },
                        maxLines = 1,
                    )
                    // The error line sits under the field inside the same weighted column, so it
                    // takes no extra row width.
                    if (item.optionError != null) {
                        Text(
                            text = item.optionError,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            else -> {
                // The weight of 0.85 pairs with the 0.15 of spacers and radio button to fill the
                // row exactly.
                Text(
                    text = item.option,
                    modifier = Modifier.weight(0.85f).fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Same layout and selection rules as CreateOptionBlock, but in Editable mode the option value
 * comes from an image picker rather than a text field.
 */
@Composable
fun CreateOptionBlockImage(
    optionIndex: Int,
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    stateOverride: QuestionOptionsState? = null,
    selectCorrectOption: () -> Unit,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit,
) {
    Row(

        modifier = if (state == QuestionsViewMode.NonEditable) {
            // Same highlight rules as the text variant: a transparent border when unselected keeps
            // the row size fixed, and a tap forwards selectCorrectOption.
            modifier
                .fillMaxWidth()
                .background(
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.secondaryContainer
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.2.dp,
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.primary
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
                .clickable(onClick = selectCorrectOption)
        } else {
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .weight(0.025f)
        )

        RadioButton(
            selected = item.isSelected(),
            onClick = if (state == QuestionsViewMode.NonEditable) {
                selectCorrectOption
            } else {
                {}
            },
            modifier = Modifier
                .weight(0.1f)
                .padding(horizontal = 4.dp, vertical = 0.dp),
            colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary)
        )

        Spacer(
            modifier = Modifier
                .weight(0.025f)
        )

        // Outside Editable the stored item.option string is shown as text, not rendered as an
        // image.
        when (state) {
            QuestionsViewMode.Editable -> {
                Column(modifier = Modifier.weight(0.9f)) {
                    // The picker is seeded with item.option and reports both a new value and a
                    // clear through the caller's callbacks, so the item stays the single source of
                    // the value.
                    OptionImagePicker(
                        prefillValue = item.option,
                        optionNo = optionIndex,
                        onValueUpdate = { onOptionValueChange(it) },
                        onClearClick = { onOptionRemove() }
                    )

                    // The validation message is shown below the picker in the same way as for text
                    // options.
                    if (item.optionError != null) {
                        Text(
                            text = item.optionError,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            else -> {
                Text(
                    text = item.option,
                    modifier = Modifier.weight(0.85f).fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Row for a typed answer: it has no radio button and no click handler, so there is no way to
 * select it here, though NonEditable still highlights it when item.isSelected() is true.
 */
@Composable
fun CreateInputBlock(
    item: QuestionOptionsState,
    state: QuestionsViewMode,
    modifier: Modifier = Modifier,
    onOptionRemove: () -> Unit,
    onOptionValueChange: (String) -> Unit,
) {
    // The highlight modifiers match the option rows but omit clickable, so a read-only answer row
    // does not react to taps.
    Row(
        modifier = if (state == QuestionsViewMode.NonEditable) {
            modifier
                .fillMaxWidth()
                .background(
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.secondaryContainer
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.2.dp,
                    color = if (item.isSelected())
                        MaterialTheme.colorScheme.primary
                    else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
        } else {
            modifier
                .fillMaxWidth()
                .padding(4.dp)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this spacer and the content are weighted: in Editable the weights are 0.025 + 0.9,
        // so the field gets about 97% of the width; in read-only mode the text gets 0.85/0.875,
        // about 97% as well.
        Spacer(
            modifier = Modifier
                .width(4.dp)
                .weight(0.025f)
        )

        when (state) {
            QuestionsViewMode.Editable -> {
                Column(modifier = Modifier.weight(0.9f)) {
                    // The field allows two lines instead of one so longer answers stay visible,
                    // and the placeholder ellipsizes if it runs out of room.
                    OutlinedTextField(
                        value = item.option,
                        onValueChange = onOptionValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = {
                            Text(
                                text = "Type the correct answer",
                                style = MaterialTheme.typography.bodyMedium,
                                overflow = TextOverflow.Ellipsis,
                            )
                        },
                        trailingIcon = {
                            IconButton(onClick = onOptionRemove) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "close",
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        },
                        maxLines = 2,
                    )
                    // The error text shows only while optionError is non-null, so clearing it in
                    // the caller removes the line.
                    if (item.optionError != null) {
                        Text(
                            text = item.optionError,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }

            else -> {
                // The read-only answer text is shown unstyled, the same way as in the option rows.
                Text(
                    text = item.option,
                    modifier = Modifier.weight(0.85f).fillMaxWidth()
                )
            }
        }
    }
}
