/*
 * Gives the graph the FirebaseFirestore returned by BaseModule.INSTANCE.getFireStoreInstance().
 * The factory has no fields, so create() hands out one shared instance that the holder class
 * builds on first use.
 */
package com.renvenia.ekagratagkquiz.core.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_GetFireStoreInstanceFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return getFireStoreInstance();
  }

  public static BaseModule_GetFireStoreInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore getFireStoreInstance() {
    // A null from the module throws here instead of being passed on to injection sites.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.getFireStoreInstance());
  }

  private static final class InstanceHolder {
    private static final BaseModule_GetFireStoreInstanceFactory INSTANCE = new BaseModule_GetFireStoreInstanceFactory();
  }
}
