/*
 * Supplies QuestionRepoImpl to Dagger. The only dependency is a Firestore provider, held by create
 * and read once per get call.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionRepoImpl_Factory implements Factory<QuestionRepoImpl> {
  private final Provider<FirebaseFirestore> fireStoreProvider;

  public QuestionRepoImpl_Factory(Provider<FirebaseFirestore> fireStoreProvider) {
    this.fireStoreProvider = fireStoreProvider;
  }

  @Override
  public QuestionRepoImpl get() {
    // Every get call constructs a separate repository around whatever Firestore instance the
    // provider returns.
    return newInstance(fireStoreProvider.get());
  }

  public static QuestionRepoImpl_Factory create(Provider<FirebaseFirestore> fireStoreProvider) {
    return new QuestionRepoImpl_Factory(fireStoreProvider);
  }

  public static QuestionRepoImpl newInstance(FirebaseFirestore fireStore) {
    return new QuestionRepoImpl(fireStore);
  }
}
