/*
 * Creates CreateQuestionViewModel from a CreateQuestionsRepo and a FirebaseUser. The view model is
 * typed against the repository interface, so the graph decides which implementation is injected.
 * create keeps the two providers, and get resolves both and calls newInstance. Hilt's view model
 * map reaches this factory through the class key bound in CreateQuestionViewModel_HiltModules.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateQuestionViewModel_Factory implements Factory<CreateQuestionViewModel> {
  private final Provider<CreateQuestionsRepo> repoProvider;

  private final Provider<FirebaseUser> userProvider;

  public CreateQuestionViewModel_Factory(Provider<CreateQuestionsRepo> repoProvider,
      Provider<FirebaseUser> userProvider) {
    this.repoProvider = repoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CreateQuestionViewModel get() {
    // The repository is resolved before the user. Each call yields a distinct view model, and the
    // owning ViewModelStore decides how long that object is reused.
    return newInstance(repoProvider.get(), userProvider.get());
  }

  public static CreateQuestionViewModel_Factory create(Provider<CreateQuestionsRepo> repoProvider,
      Provider<FirebaseUser> userProvider) {
    return new CreateQuestionViewModel_Factory(repoProvider, userProvider);
  }

  /**
   * The single constructor call site. Its arguments must stay in the view model's constructor
   * order, repository then user.
   */
  public static CreateQuestionViewModel newInstance(CreateQuestionsRepo repo, FirebaseUser user) {
    return new CreateQuestionViewModel(repo, user);
  }
}
