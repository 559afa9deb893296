/*
 * Presents ResultsScreenViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, whose
 * get() boxes the constant true. The factory has no fields, so the holder class builds one shared
 * instance the first time create() runs.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import dagger.internal.Factory;

public final class ResultsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResultsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResultsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResultsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
