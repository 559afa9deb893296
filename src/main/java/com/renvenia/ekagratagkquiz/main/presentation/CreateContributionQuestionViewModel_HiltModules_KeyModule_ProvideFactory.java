/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, whose get() boxes the constant true. The
 * factory has no state, so it is shared through a holder class that builds it on the first
 * create() call.
 */
package com.renvenia.ekagratagkquiz.main.presentation;

import dagger.internal.Factory;

public final class CreateContributionQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateContributionQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateContributionQuestionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateContributionQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateContributionQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
