/*
 * Supplies CreateQuizRepoImpl to Dagger from providers of the FirebaseUser, Firebase Storage and
 * Firestore. create stores the three providers, and get pulls one value from each and passes them
 * to newInstance, which calls the constructor. Unlike the question repository, this one takes no
 * Context.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateQuizRepoImpl_Factory implements Factory<CreateQuizRepoImpl> {
  private final Provider<FirebaseUser> userProvider;

  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  public CreateQuizRepoImpl_Factory(Provider<FirebaseUser> userProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    this.userProvider = userProvider;
    this.storageProvider = storageProvider;
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public CreateQuizRepoImpl get() {
    // Returns a new CreateQuizRepoImpl on every call. The providers are read in constructor
    // argument order: user, storage, then Firestore.
    return newInstance(userProvider.get(), storageProvider.get(), fireStoreProvider.get());
  }

  public static CreateQuizRepoImpl_Factory create(Provider<FirebaseUser> userProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseFirestore> fireStoreProvider) {
    return new CreateQuizRepoImpl_Factory(userProvider, storageProvider, fireStoreProvider);
  }

  /**
   * Static constructor wrapper. Its signature has to follow any change to CreateQuizRepoImpl's
   * constructor.
   */
  public static CreateQuizRepoImpl newInstance(FirebaseUser user, FirebaseStorage storage,
      FirebaseFirestore fireStore) {
    return new CreateQuizRepoImpl(user, storage, fireStore);
  }
}
