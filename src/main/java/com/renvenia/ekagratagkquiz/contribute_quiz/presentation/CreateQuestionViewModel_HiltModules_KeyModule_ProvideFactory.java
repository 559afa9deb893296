/*
 * Exposes KeyModule.provide as a Factory of Boolean. create returns one shared instance, and get
 * delegates to the static provide, which forwards to the module.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import dagger.internal.Factory;

public final class CreateQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first create call. JVM class initialization then
    // ensures every caller receives the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateQuestionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
