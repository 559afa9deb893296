/*
 * Gives the graph the FirebaseStorage returned by BaseModule.INSTANCE.getCloudStorageInstance().
 * The factory has no fields, so create() hands out one shared instance that the holder class
 * builds on first use.
 */
package com.renvenia.ekagratagkquiz.core.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_GetCloudStorageInstanceFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return getCloudStorageInstance();
  }

  public static BaseModule_GetCloudStorageInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage getCloudStorageInstance() {
    // A null from the module throws here instead of being passed on to injection sites.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.getCloudStorageInstance());
  }

  private static final class InstanceHolder {
    private static final BaseModule_GetCloudStorageInstanceFactory INSTANCE = new BaseModule_GetCloudStorageInstanceFactory();
  }
}
