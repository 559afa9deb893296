/*
 * Registers ResultsScreenViewModel with Hilt's view model support. BindsModule enters it into the
 * HiltViewModelMap map under its class key, and KeyModule adds that class key to the key set.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResultsScreenViewModel_HiltModules {
  private ResultsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: the parameter type selects the concrete binding that is exposed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ResultsScreenViewModel.class)
    public abstract ViewModel binds(ResultsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ResultsScreenViewModel.class)
    public static boolean provide() {
      // The key set entry is the class key itself; true is only the value kept under it.
      return true;
    }
  }
}
