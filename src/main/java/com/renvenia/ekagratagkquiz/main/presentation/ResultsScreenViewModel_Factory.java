/*
 * Builds a ResultsScreenViewModel from a QuizResultsRepository. The repository provider is kept at
 * construction and resolved only inside get().
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import com.renvenia.ekagratagkquiz.main.domain.repository.QuizResultsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsScreenViewModel_Factory implements Factory<ResultsScreenViewModel> {
  private final Provider<QuizResultsRepository> repositoryProvider;

  public ResultsScreenViewModel_Factory(Provider<QuizResultsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResultsScreenViewModel get() {
    // The repository is fetched anew on each call, and each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static ResultsScreenViewModel_Factory create(
      Provider<QuizResultsRepository> repositoryProvider) {
    return new ResultsScreenViewModel_Factory(repositoryProvider);
  }

  /**
   * Callers holding a repository can build the view model here without a provider.
   */
  public static ResultsScreenViewModel newInstance(QuizResultsRepository repository) {
    return new ResultsScreenViewModel(repository);
  }
}
