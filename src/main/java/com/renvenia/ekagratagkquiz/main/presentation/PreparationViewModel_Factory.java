/*
 * Builds a PreparationViewModel from a PreparationRepository and an Android Context, both held as
 * providers and resolved only inside get().
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import android.content.Context;

import com.renvenia.ekagratagkquiz.main.domain.repository.PreparationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationViewModel_Factory implements Factory<PreparationViewModel> {
  private final Provider<PreparationRepository> repoProvider;

  private final Provider<Context> contextProvider;

  public PreparationViewModel_Factory(Provider<PreparationRepository> repoProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreparationViewModel get() {
    // A new view model is made on every call, with the repository resolved before the context in
    // the constructor's order.
    return newInstance(repoProvider.get(), contextProvider.get());
  }

  public static PreparationViewModel_Factory create(Provider<PreparationRepository> repoProvider,
      Provider<Context> contextProvider) {
    return new PreparationViewModel_Factory(repoProvider, contextProvider);
  }

  /**
   * This is the direct construction path for callers that already hold both objects; get() also
   * routes through here.
   */
  public static PreparationViewModel newInstance(PreparationRepository repo, Context context) {
    return new PreparationViewModel(repo, context);
  }
}
