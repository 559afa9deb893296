/*
 * Wraps FullQuizViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, whose get() boxes
 * the constant true. Having no fields, the factory is handed out as one instance that the holder
 * class builds lazily.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import dagger.internal.Factory;

public final class FullQuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullQuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullQuizViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FullQuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullQuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
