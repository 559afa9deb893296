/*
 * Declares QuestionsViewModel to Hilt. KeyModule puts its class into the key set of injectable
 * view models. BindsModule maps the same class key to the concrete instance typed as ViewModel. If
 * the class is removed from either module, Hilt cannot create it through its view model factory.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionsViewModel_HiltModules {
  private QuestionsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key set contribution. The entry's key names QuestionsViewModel, and its value is always
     * true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(QuestionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the QuestionsViewModel class key to the injected instance. Its dependencies are
     * resolved through QuestionsViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(QuestionsViewModel.class)
    public abstract ViewModel binds(QuestionsViewModel vm);
  }
}
