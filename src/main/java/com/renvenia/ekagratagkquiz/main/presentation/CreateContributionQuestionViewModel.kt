package com.renvenia.ekagratagkquiz.main.presentation

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.CreateQuestionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Writing questions for a quiz, through the same repository and logic as CreateQuestionViewModel.
 */
@HiltViewModel
class CreateContributionQuestionViewModel @Inject constructor(
    repo: CreateQuestionsRepo,
    user: FirebaseUser
) : CreateQuestionViewModel(repo, user)
