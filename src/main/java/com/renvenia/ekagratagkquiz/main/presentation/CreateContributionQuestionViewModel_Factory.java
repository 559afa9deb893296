/*
 * Builds a CreateContributionQuestionViewModel from a CreateQuestionsRepo and a FirebaseUser, both
 * held as providers. The providers are resolved only inside get(), so every call yields a new view
 * model with its own lookups of the repo and the user.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateContributionQuestionViewModel_Factory implements Factory<CreateContributionQuestionViewModel> {
  private final Provider<CreateQuestionsRepo> repoProvider;

  private final Provider<FirebaseUser> userProvider;

  public CreateContributionQuestionViewModel_Factory(Provider<CreateQuestionsRepo> repoProvider,
      Provider<FirebaseUser> userProvider) {
    this.repoProvider = repoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CreateContributionQuestionViewModel get() {
    // The repo is resolved before the user because Java evaluates arguments left to right, and
    // this order follows the view model constructor.
    return newInstance(repoProvider.get(), userProvider.get());
  }

  public static CreateContributionQuestionViewModel_Factory create(
      Provider<CreateQuestionsRepo> repoProvider, Provider<FirebaseUser> userProvider) {
    return new CreateContributionQuestionViewModel_Factory(repoProvider, userProvider);
  }

  public static CreateContributionQuestionViewModel newInstance(CreateQuestionsRepo repo,
      FirebaseUser user) {
    return new CreateContributionQuestionViewModel(repo, user);
  }
}
