/*
 * Creates QuizViewModel from a CreateQuizRepository and the FirebaseUser. create stores the two
 * providers, and get asks each for a value and builds the view model through newInstance. The
 * repository is declared by its interface, so the graph chooses the implementation. Hilt finds
 * this factory through the class key in QuizViewModel_HiltModules.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<CreateQuizRepository> repositoryProvider;

  private final Provider<FirebaseUser> userProvider;

  public QuizViewModel_Factory(Provider<CreateQuizRepository> repositoryProvider,
      Provider<FirebaseUser> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public QuizViewModel get() {
    // The repository is resolved before the user, and a new QuizViewModel is returned each time.
    return newInstance(repositoryProvider.get(), userProvider.get());
  }

  public static QuizViewModel_Factory create(Provider<CreateQuizRepository> repositoryProvider,
      Provider<FirebaseUser> userProvider) {
    return new QuizViewModel_Factory(repositoryProvider, userProvider);
  }

  /**
   * The only call to QuizViewModel's constructor. The argument order must match it: repository,
   * then user.
   */
  public static QuizViewModel newInstance(CreateQuizRepository repository, FirebaseUser user) {
    return new QuizViewModel(repository, user);
  }
}
