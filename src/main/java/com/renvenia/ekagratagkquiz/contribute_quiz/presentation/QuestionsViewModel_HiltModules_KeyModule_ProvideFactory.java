/*
 * Wraps QuestionsViewModel_HiltModules.KeyModule.provide as a Factory of Boolean. One instance is
 * created lazily and shared by every caller of create.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation;

import dagger.internal.Factory;

public final class QuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's instance. The holder is initialized on first access, which also makes
    // initialization happen only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
