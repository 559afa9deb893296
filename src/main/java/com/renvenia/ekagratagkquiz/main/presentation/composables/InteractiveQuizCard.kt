/*
 * Draws one quiz question as an outlined card and reports the user's answers through callbacks,
 * holding no state of its own. The question and each option string carry a marker: text after the
 * last "IMAGE:" is loaded as an image, text after the last "TEXT:" is shown as text, and an option
 * containing "INPUT:" becomes a free-text field. What appears selected is read only from
 * optionState at quizIndex. The caller must therefore write the results of onPick, onUnpick and
 * onInputAnswer back into that list before any change shows on screen. The point value, the
 * optional description and the required mark sit above the options, and a clear button sits below
 * them.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables

import android.content.Context
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.util.FinalQuizOptionState

/**
 * optionState must hold an entry at quizIndex, because every option row and the input field index
 * it directly, and an index past its end throws. quizIndex is zero-based and also numbers the
 * question for display.
 */
@Composable
fun InterActiveQuizCard(
    optionState: List<FinalQuizOptionState>,
    quizIndex: Int,
    quiz: QuestionModel,
    modifier: Modifier = Modifier,
    onPick: (QuestionOption) -> Unit,
    onUnpick: () -> Unit,
    onInputAnswer: (String) -> Unit,
    context: Context = LocalContext.current
) {
    OutlinedCard(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        border = BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.secondary)
    ) {

        Column(modifier = Modifier.padding(10.dp)) {

            Column(modifier = Modifier.padding(2.dp)) {
                // The question content carries weight 8.3f while the score badge has none, so the
                // badge is measured at its natural width first and the question takes all
                // remaining width in the row.
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A marker anywhere in the string switches to image mode, and the question
                    // text itself is then not shown; only the numbered label and the picture
                    // appear.
                    if (quiz.question.contains("IMAGE:")) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The label is shown one-based, so index 0 renders as
                                    // "Question 1 : ".
                                    append("Question ${quizIndex + 1} : ")
                                }
                            },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                        )

                        // split keeps the text after the last marker: "IMAGE:pic" splits into an
                        // empty string and "pic", giving "pic". split always returns at least one
                        // element, so lastOrNull does not yield null here. Unlike the option
                        // images below, no placeholder or error drawable is set.
                        val imageUrl = quiz.question.split("IMAGE:").lastOrNull()
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(imageUrl).build(),
                            contentDescription = "Question image url :$imageUrl",
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(8.3f)
                                .aspectRatio(16f / 9f)
                                .clip(MaterialTheme.shapes.medium),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Without "TEXT:" the split yields the whole string as its only element,
                        // so an unmarked question is shown unchanged; with the marker, only what
                        // follows its last occurrence is shown.
                        val question = quiz.question.split("TEXT:").lastOrNull()
                        Text(
                            text = buildAnnotatedString {
                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("Question ${quizIndex + 1} : ")
                                }
                                append(question)
                            },
                            modifier = Modifier.weight(8.3f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Badge showing the question's positiveScore as plain text over a translucent
                    // green background.
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color(0xFF4CAF50).copy(0.6f),
                                shape = MaterialTheme.shapes.small
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = quiz.positiveScore.toString(),
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Rendered only when description is non-null; an empty string still produces the
                // "Description: " prefix.
                quiz.description?.let { desc ->
                    Text(text = buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append("Description: ")
                        }
                        append(desc)
                    }, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyMedium)
                }
            }

            // Purely visual marker; this card does not check or enforce that a required question
            // was answered.
            if (quiz.isRequired) {
                val requiredText = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyLarge.fontSize, fontWeight = FontWeight.Bold)){
                        append(" * ")
                    }
                    withStyle(style = SpanStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize, fontWeight = FontWeight.Normal)){
                        append("Required")
                    }
                }

                Text(text = requiredText, modifier = Modifier
                    .padding(vertical = 2.dp)
                    .wrapContentHeight(Alignment.CenterVertically), color = MaterialTheme.colorScheme.tertiary)

            }

            HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp))

                 // Options are drawn in the order of shuffledOptions, so that list's order is the
                 // order the user sees. Each option becomes either an input field or a selectable
                 // row.
                 quiz.shuffledOptions.forEach { option ->
                     if (option.option.contains("INPUT:")) {
                         Column(
                             modifier = Modifier
                                 .fillMaxWidth()
                                 .padding(vertical = 4.dp)
                         ) {


                             // The typed answer is read back from the option string of the first
                             // element in the stored list for this question; a null or empty list
                             // gives an empty field.
                             val inputValue = optionState[quizIndex].option?.firstOrNull()?.option ?: ""
                             // Controlled field: onInputAnswer receives the new text, but the
                             // field only shows it once the caller stores it where the line above
                             // reads it.
                             OutlinedTextField(
                                 value = inputValue, onValueChange = onInputAnswer, modifier = Modifier
                                     .fillMaxWidth(),
                                 placeholder = { Text(text = "Answer") },
                                 maxLines = 2
                             )

                         }
                     } else {
                         // Highlight is decided by membership in the stored list using equals on
                         // QuestionOption, so several options can appear highlighted if the list
                         // holds several. A null list highlights nothing.
                         Row(
                             modifier = Modifier
                                 .fillMaxWidth()
                                 .padding(vertical = 1.dp)
                                 .then(
                                     optionState[quizIndex].option?.let { options ->
                                         if (options.contains(option)) {
                                             Modifier
                                                 .background(
                                                     color = MaterialTheme.colorScheme.primaryContainer,
                                                     shape = MaterialTheme.shapes.medium
                                                 )
                                                 .border(
                                                     width = 1.25.dp,
                                                     color = MaterialTheme.colorScheme.primary,
                                                     shape = MaterialTheme.shapes.medium
                                                 )
                                         } else Modifier
                                     } ?: Modifier
                                 )
                                 .clickable { onPick(option) },
                             horizontalArrangement = Arrangement.Start,
                             verticalAlignment = Alignment.CenterVertically
                         ) {

                             // Runs on every composition of each non-input option row, logging the
                             // stored selection for this question and the option being drawn.
                             Log.d(
                                 "TAG",
                                 "onOptionEvent: OptionPicked\noptionState ${optionState[quizIndex].option}\nopt  pick   $option\n"
                             )

                             // Uses the same membership test as the row highlight, and its click
                             // goes to the same onPick callback as the row click, so both targets
                             // behave alike. Whether a second pick removes the option is up to the
                             // caller.
                             RadioButton(
                                 selected = optionState[quizIndex].option?.contains(option) ?: false,
                                 onClick = { onPick(option) },
                                 modifier =  Modifier.padding(0.dp)
                             )

                             Spacer(modifier = Modifier.width(8.dp))

                             // Option images get a crossfade, plus placeholder and error drawables
                             // shown while loading or on failure, and are sized to 16:9 and
                             // cropped.
                             if (option.option.contains("IMAGE:")) {
                                 val imageUrl = option.option.split("IMAGE:").lastOrNull()
                                 AsyncImage(
                                     model = ImageRequest
                                         .Builder(context)
                                         .data(imageUrl)
                                         .crossfade(true)
                                         .build(),
                                     contentDescription = "Option image url :$imageUrl",
                                     placeholder = painterResource(id = R.drawable.placeholder),
                                     error = painterResource(id = R.drawable.placeholder_error),
                                     modifier = Modifier
                                         .aspectRatio(16f / 9f)
                                         .clip(MaterialTheme.shapes.medium),
                                     alignment = Alignment.Center,
                                     contentScale = ContentScale.Crop
                                 )
                             } else {
                                 // As with the question text, an unmarked option is shown as is,
                                 // and a marked one shows only the part after the last "TEXT:".
                                 val optionText = option.option.split("TEXT:").lastOrNull() ?: option.option
                                 Text(text = optionText, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyLarge)
                             }
                         }
                     }
                 }


            HorizontalDivider(color = MaterialTheme.colorScheme.secondary)

            // onUnpick takes no argument, so clearing is not tied to a single option; what the
            // stored selection becomes afterward is decided by the caller.
            TextButton(onClick = onUnpick  , modifier = Modifier.align(Alignment.Start)) {
                Text(text = "Clear selection")
            }
        }
    }
}
