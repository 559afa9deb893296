/*
 * Supplies UserProfileRepoImpl instances to Dagger: each get() takes a UserStore from the injected
 * provider and passes it to the constructor through newInstance.
 */
package com.renvenia.ekagratagkquiz.profile.data.repository;

import com.renvenia.ekagratagkquiz.core.data.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepoImpl_Factory implements Factory<UserProfileRepoImpl> {
  private final Provider<UserStore> dataStoreProvider;

  public UserProfileRepoImpl_Factory(Provider<UserStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserProfileRepoImpl get() {
    // The provider is queried on every call and nothing is cached here, so any scoping depends on
    // the provider passed in.
    return newInstance(dataStoreProvider.get());
  }

  public static UserProfileRepoImpl_Factory create(Provider<UserStore> dataStoreProvider) {
    return new UserProfileRepoImpl_Factory(dataStoreProvider);
  }

  public static UserProfileRepoImpl newInstance(UserStore dataStore) {
    return new UserProfileRepoImpl(dataStore);
  }
}
