package com.renvenia.ekagratagkquiz.main.presentation.composables.result

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
    val isCorrect = question.isAnsweredCorrectly(answer)
    OutlinedCard(
        modifier = modifier.padding(vertical = 4.dp),
        border = BorderStroke(2.dp, if (isCorrect) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(
                text = "Question ${position + 1} : " + question.question.split("TEXT:").last(),
                style = MaterialTheme.typography.titleMedium
            )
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
                text = "Your answer: " + (answer?.firstOrNull()?.option?.split("TEXT:")?.last() ?: "not answered"),
                color = if (isCorrect) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            )
            question.explanation?.let { Text("Explanation: $it", style = MaterialTheme.typography.bodySmall) }
        }
    }
}
