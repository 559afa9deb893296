/*
 * Presents PreparationViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, whose get()
 * boxes the constant true. The factory is stateless, so the holder class builds a single shared
 * instance on the first create().
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import dagger.internal.Factory;

public final class PreparationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreparationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreparationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PreparationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreparationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
