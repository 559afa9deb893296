/*
 * Creates QuestionsViewModel from a QuestionsRepository and a SavedStateHandle. The
 * SavedStateHandle comes from the provider Hilt supplies for that view model's owner. create holds
 * both providers, and get resolves them and passes the results to newInstance. Hilt reaches this
 * factory through the class key bound in QuestionsViewModel_HiltModules.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.QuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsViewModel_Factory implements Factory<QuestionsViewModel> {
  private final Provider<QuestionsRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QuestionsViewModel_Factory(Provider<QuestionsRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuestionsViewModel get() {
    // The repository is resolved first, then the saved state handle. A new view model is built on
    // every call.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static QuestionsViewModel_Factory create(Provider<QuestionsRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuestionsViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path. Arguments follow QuestionsViewModel's constructor: repository, then
   * saved state.
   */
  public static QuestionsViewModel newInstance(QuestionsRepository repo,
      SavedStateHandle savedStateHandle) {
    return new QuestionsViewModel(repo, savedStateHandle);
  }
}
