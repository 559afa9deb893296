/*
 * Builds a UserStore by handing the application Context to BaseModule.INSTANCE.dataStore; the
 * Context comes from a provider held by the factory. Because each factory carries that provider,
 * create() makes a new factory every time instead of sharing one.
 */
package com.renvenia.ekagratagkquiz.core.di;

import android.content.Context;

import com.renvenia.ekagratagkquiz.core.data.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_DataStoreFactory implements Factory<UserStore> {
  private final Provider<Context> appContextProvider;

  public BaseModule_DataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserStore get() {
    // Each get() resolves the context again and calls the module anew, and nothing here caches the
    // resulting store.
    return dataStore(appContextProvider.get());
  }

  public static BaseModule_DataStoreFactory create(Provider<Context> appContextProvider) {
    return new BaseModule_DataStoreFactory(appContextProvider);
  }

  public static UserStore dataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.dataStore(appContext));
  }
}
