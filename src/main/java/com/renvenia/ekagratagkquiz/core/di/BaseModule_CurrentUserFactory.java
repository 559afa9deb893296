/*
 * Supplies the FirebaseUser to the injection graph by asking BaseModule.INSTANCE for it on every
 * request. The factory holds no state, so one shared instance serves all callers.
 */
package com.renvenia.ekagratagkquiz.core.di;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_CurrentUserFactory implements Factory<FirebaseUser> {
  @Override
  public FirebaseUser get() {
    return currentUser();
  }

  public static BaseModule_CurrentUserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseUser currentUser() {
    // If the module returns null, this throws rather than letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.currentUser());
  }

  private static final class InstanceHolder {
    private static final BaseModule_CurrentUserFactory INSTANCE = new BaseModule_CurrentUserFactory();
  }
}
