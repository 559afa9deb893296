/*
 * Registers PreparationViewModel with Hilt's view model map. BindsModule maps its class key to the
 * view model as a ViewModel, and KeyModule adds the same key to the HiltViewModelMap key set.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreparationViewModel_HiltModules {
  private PreparationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no method body: the parameter type selects the concrete binding that is exposed
     * as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PreparationViewModel.class)
    public abstract ViewModel binds(PreparationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PreparationViewModel.class)
    public static boolean provide() {
      // Only the class key matters for the key set; true is the value stored under that key.
      return true;
    }
  }
}
