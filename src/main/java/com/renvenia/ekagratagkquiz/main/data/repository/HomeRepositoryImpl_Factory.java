/*
 * Builds a HomeRepositoryImpl from a FirebaseFirestore pulled from the stored provider. create()
 * and the constructor only keep that provider; the repository itself is made later, in get().
 */
package com.renvenia.ekagratagkquiz.main.data.repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public HomeRepositoryImpl_Factory(Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Each call makes a new repository, and nothing is cached here.
    return newInstance(fireStoreProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<FirebaseFirestore> fireStoreProvider) {
    return new HomeRepositoryImpl_Factory(fireStoreProvider);
  }

  public static HomeRepositoryImpl newInstance(FirebaseFirestore fireStore) {
    return new HomeRepositoryImpl(fireStore);
  }
}
