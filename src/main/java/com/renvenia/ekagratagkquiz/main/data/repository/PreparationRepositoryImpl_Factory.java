/*
 * Builds a PreparationRepositoryImpl from four dependencies: FirebaseStorage, FirebaseFirestore,
 * UserStore and an Android Context, each held as a provider. Construction only stores the
 * providers, and none is resolved until get() runs. get() then asks all four and passes the
 * results to newInstance().
 */
package com.renvenia.ekagratagkquiz.main.data.repository;

import android.content.Context;

import com.renvenia.ekagratagkquiz.core.data.UserStore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparationRepositoryImpl_Factory implements Factory<PreparationRepositoryImpl> {
  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<Context> contextProvider;

  public PreparationRepositoryImpl_Factory(Provider<FirebaseStorage> storageProvider,
      Provider<FirebaseFirestore> fireStoreProvider, Provider<UserStore> storeProvider,
      Provider<Context> contextProvider) {
    this.storageProvider = storageProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreparationRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers run in the order storage,
    // Firestore, store, context. That order must match the PreparationRepositoryImpl constructor,
    // and every call yields a new repository.
    return newInstance(storageProvider.get(), fireStoreProvider.get(), storeProvider.get(), contextProvider.get());
  }

  public static PreparationRepositoryImpl_Factory create(
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseFirestore> fireStoreProvider,
      Provider<UserStore> storeProvider, Provider<Context> contextProvider) {
    return new PreparationRepositoryImpl_Factory(storageProvider, fireStoreProvider, storeProvider, contextProvider);
  }

  /**
   * Callers already holding all four objects can build the repository here without going through
   * the providers.
   */
  public static PreparationRepositoryImpl newInstance(FirebaseStorage storage,
      FirebaseFirestore fireStore, UserStore store, Context context) {
    return new PreparationRepositoryImpl(storage, fireStore, store, context);
  }
}
