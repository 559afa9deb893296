/*
 * Builds a FullQuizViewModel from a FullQuizRepository and a SavedStateHandle, both held as
 * providers and resolved only inside get().
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.renvenia.ekagratagkquiz.main.domain.repository.FullQuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullQuizViewModel_Factory implements Factory<FullQuizViewModel> {
  private final Provider<FullQuizRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FullQuizViewModel_Factory(Provider<FullQuizRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FullQuizViewModel get() {
    // Every call constructs a new view model. The repository is fetched before the saved-state
    // handle, matching the constructor's parameter order.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static FullQuizViewModel_Factory create(Provider<FullQuizRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullQuizViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds both objects build the view model without providers; get()
   * also routes through here.
   */
  public static FullQuizViewModel newInstance(FullQuizRepository repo,
      SavedStateHandle savedStateHandle) {
    return new FullQuizViewModel(repo, savedStateHandle);
  }
}
