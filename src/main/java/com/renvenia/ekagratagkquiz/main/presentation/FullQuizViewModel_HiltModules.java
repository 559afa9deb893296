/*
 * Hooks FullQuizViewModel into the HiltViewModelMap multibindings. BindsModule maps the class key
 * to the view model, and KeyModule puts the same key into the key set with the value true.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FullQuizViewModel_HiltModules {
  private FullQuizViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as ViewModel without needing a provider method body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FullQuizViewModel.class)
    public abstract ViewModel binds(FullQuizViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FullQuizViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
