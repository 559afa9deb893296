/*
 * Registers CreateQuestionViewModel with Hilt's view model support through two map multibindings
 * keyed by the class. KeyModule adds the class to the key set that marks it as Hilt-injectable.
 * BindsModule maps the same key to the concrete view model as a ViewModel. Both entries must use
 * the same class key.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateQuestionViewModel_HiltModules {
  private CreateQuestionViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes an entry to the HiltViewModelMap key set. The returned true is the map value;
     * the class key is what identifies the view model.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateQuestionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected CreateQuestionViewModel under its class key, so a lookup by that class
     * builds it through CreateQuestionViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateQuestionViewModel.class)
    public abstract ViewModel binds(CreateQuestionViewModel vm);
  }
}
