/*
 * Builds a QuizResultRepoImpl from Firestore, the FirebaseUser and the UserStore, each supplied by
 * a stored provider and resolved only when get() runs. newInstance() does the actual construction,
 * both for get() and for callers that already hold the three objects.
 */
package com.renvenia.ekagratagkquiz.main.data.repository;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.renvenia.ekagratagkquiz.core.data.UserStore;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizResultRepoImpl_Factory implements Factory<QuizResultRepoImpl> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  /**
   * This provider is resolved on each get(), so the user passed in is whatever the bound
   * FirebaseUser provider returns at that moment.
   */
  private final Provider<FirebaseUser> userProvider;

  private final Provider<UserStore> storeProvider;

  public QuizResultRepoImpl_Factory(Provider<FirebaseFirestore> fireStoreProvider,
      Provider<FirebaseUser> userProvider, Provider<UserStore> storeProvider) {
    this.fireStoreProvider = fireStoreProvider;
    this.userProvider = userProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public QuizResultRepoImpl get() {
    // The argument order (Firestore, user, store) must match the repository constructor, and each
    // call builds a new repository.
    return newInstance(fireStoreProvider.get(), userProvider.get(), storeProvider.get());
  }

  public static QuizResultRepoImpl_Factory create(
      Provider<FirebaseFirestore> fireStoreProvider, Provider<FirebaseUser> userProvider,
      Provider<UserStore> storeProvider) {
    return new QuizResultRepoImpl_Factory(fireStoreProvider, userProvider, storeProvider);
  }

  public static QuizResultRepoImpl newInstance(FirebaseFirestore fireStore, FirebaseUser user,
      UserStore store) {
    return new QuizResultRepoImpl(fireStore, user, store);
  }
}
