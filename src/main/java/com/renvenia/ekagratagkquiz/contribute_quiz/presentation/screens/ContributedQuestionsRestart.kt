/*
 * Holds every argument of one ContributedQuestions call, so the same call can be replayed later as
 * a parameterless action. The stored values are fixed when the object is built, so a replay uses
 * those values even if newer ones exist.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuestionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.core.util.ShowContent
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

// Re-runs ContributedQuestions with the arguments it was first called with.
internal class ContributedQuestionsRestart(
  private val quizId: String,
  private val parcelable: QuizParcelable?,
  private val navController: NavController,
  private val showContent: ShowContent<List<QuestionModel>>,
  private val deleteWholeQuizState: DeleteWholeQuizState,
  private val deleteQuestionsState: DeleteQuestionsState,
  private val modifier: Modifier,
  private val viewModel: QuestionsViewModel,
) {
  @Composable
  public operator fun invoke() {
    // The arguments are passed by position, so this list must stay in the same order as the
    // parameters of ContributedQuestions.
    ContributedQuestions(quizId, parcelable, navController, showContent, deleteWholeQuizState,
        deleteQuestionsState, modifier, viewModel)
    }
}
