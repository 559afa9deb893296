/*
 * Registers UserProfileViewModel with Hilt's view-model lookup through two Dagger modules: one
 * binds the instance into a map under its class key, the other adds that class key to a key set.
 */
package com.renvenia.ekagratagkquiz.profile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UserProfileViewModel.class)
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(UserProfileViewModel.class)
    public static boolean provide() {
      // The value true only marks the key's presence in the set.
      return true;
    }
  }
}
