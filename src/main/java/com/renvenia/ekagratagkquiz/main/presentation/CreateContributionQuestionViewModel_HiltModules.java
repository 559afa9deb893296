/*
 * Registers CreateContributionQuestionViewModel with Hilt's view model support through two
 * modules. BindsModule enters the view model into the HiltViewModelMap map under its class key,
 * and KeyModule adds that same class key to the matching key set.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateContributionQuestionViewModel_HiltModules {
  private CreateContributionQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract Binds method needs no body: its parameter type picks the concrete binding that
     * is exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateContributionQuestionViewModel.class)
    public abstract ViewModel binds(CreateContributionQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateContributionQuestionViewModel.class)
    public static boolean provide() {
      // The key set entry is carried by the class key; the constant true is simply the value
      // stored under it.
      return true;
    }
  }
}
