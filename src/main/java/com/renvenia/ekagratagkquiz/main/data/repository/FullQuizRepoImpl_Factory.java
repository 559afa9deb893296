/*
 * Builds a FullQuizRepoImpl from a FirebaseFirestore and a UserStore, each drawn from its own
 * provider when get() runs. create() only wraps the providers for the graph, and newInstance()
 * serves callers that already hold both objects.
 */
package com.renvenia.ekagratagkquiz.main.data.repository;

import com.renvenia.ekagratagkquiz.core.data.UserStore;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullQuizRepoImpl_Factory implements Factory<FullQuizRepoImpl> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<UserStore> storeProvider;

  public FullQuizRepoImpl_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserStore> storeProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FullQuizRepoImpl get() {
    // Both providers are asked on every call, so each get() yields a new repository. Arguments go
    // in constructor order: Firestore, then store.
    return newInstance(fireStoreProvider.get(), storeProvider.get());
  }

  public static FullQuizRepoImpl_Factory create(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserStore> storeProvider) {
    return new FullQuizRepoImpl_Factory(fireStoreProvider, storeProvider);
  }

  public static FullQuizRepoImpl newInstance(FirebaseFirestore fireStore, UserStore store) {
    return new FullQuizRepoImpl(fireStore, store);
  }
}
