package com.renvenia.ekagratagkquiz.main.presentation.composables.result

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode
import com.renvenia.ekagratagkquiz.main.domain.models.OptionType
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.domain.models.isAnsweredCorrectly
import com.renvenia.ekagratagkquiz.main.util.FinalQuizOptionState

/**
 * A submitted question: the correct option marked, then the user's own answer.
 */
@Composable
fun NonInterActiveQuizResultCard(
    options: List<FinalQuizOptionState>,
    position: Int,
    question: QuestionModel,
    modifier: Modifier = Modifier
) {
    val answer = options[position].option
    val questionImage = question.question.imageUrl()
    val picked = answer?.firstOrNull()?.option
    val answerImage = picked?.imageUrl()
    val isCorrect = question.isAnsweredCorrectly(answer)
    OutlinedCard(
        modifier = modifier.padding(vertical = 4.dp),
        border = BorderStroke(2.dp, if (isCorrect) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(
                text = "Question ${position + 1} : " + if (questionImage == null) question.question.split("TEXT:").last() else "",
                style = MaterialTheme.typography.titleMedium
            )
            questionImage?.let { ResultImage(it, "Question image url :$it") }
            question.description?.let { Text(it, color = MaterialTheme.colorScheme.secondary) }
            HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp))
            question.options.forEachIndexed { index, option ->
                val type = OptionType.entries.firstOrNull { option.option.startsWith(it.prefix) } ?: OptionType.TEXT
                val item = QuestionOptionsState(
                    option = option.option.split(type.prefix).last(),
                    optionType = type,
                    isCorrect = option.isCorrect || type == OptionType.INPUT
                )
                when (type) {
                    OptionType.TEXT -> ResultOptionBlock(index + 1, item, QuestionsViewMode.NonEditable,
                        selectCorrectOption = {}, onOptionRemove = {}, onOptionValueChange = {})
                    OptionType.IMAGE -> ResultOptionBlockImage(index + 1, item, QuestionsViewMode.NonEditable,
                        selectCorrectOption = {}, onOptionRemove = {}, onOptionValueChange = {})
                    OptionType.INPUT -> ResultInputBlock(item, QuestionsViewMode.NonEditable,
                        onOptionRemove = {}, onOptionValueChange = {})
                }
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp))
            Text(
                text = "Your answer: " + if (answerImage != null) "" else picked?.split("TEXT:")?.last() ?: "not answered",
                color = if (isCorrect) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            )
            answerImage?.let { ResultImage(it, "Your answer image url :$it") }
            question.explanation?.let { Text("Explanation: $it", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** The address after the last "IMAGE:" marker, or null for a question or option without one. */
private fun String.imageUrl() = takeIf { it.contains("IMAGE:") }?.split("IMAGE:")?.last()

/** A question's or an answer's picture, loaded as the quiz cards load theirs. */
@Composable
private fun ResultImage(url: String, description: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(true).build(),
        contentDescription = description,
        placeholder = painterResource(id = R.drawable.placeholder),
        error = painterResource(id = R.drawable.placeholder_error),
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(MaterialTheme.shapes.medium),
        contentScale = ContentScale.Crop
    )
}
