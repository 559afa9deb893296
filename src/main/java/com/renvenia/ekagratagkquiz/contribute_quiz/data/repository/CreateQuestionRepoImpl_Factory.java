/*
 * Builds CreateQuestionRepoImpl objects for Dagger from four providers: the app's FirebaseUser,
 * Firebase Storage, Firestore and an Android Context. The graph calls create once to hold the
 * providers, and then calls get whenever it needs a repository. get asks every provider for a
 * value and hands the four values to newInstance, the only place here that calls the constructor.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository;

import android.content.Context;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateQuestionRepoImpl_Factory implements Factory<CreateQuestionRepoImpl> {
  private final Provider<FirebaseUser> userProvider;

  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseFirestore> fireStoreProvider;

  private final Provider<Context> contextProvider;

  public CreateQuestionRepoImpl_Factory(Provider<FirebaseUser> userProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseFirestore> fireStoreProvider,
      Provider<Context> contextProvider) {
    this.userProvider = userProvider;
    this.storageProvider = storageProvider;
    this.fireStoreProvider = fireStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateQuestionRepoImpl get() {
    // Each call builds a new repository. Whether the user, storage, Firestore or Context objects
    // are shared between calls depends on how their providers are scoped.
    return newInstance(userProvider.get(), storageProvider.get(), fireStoreProvider.get(), contextProvider.get());
  }

  public static CreateQuestionRepoImpl_Factory create(Provider<FirebaseUser> userProvider,
      Provider<FirebaseStorage> storageProvider, Provider<FirebaseFirestore> fireStoreProvider,
      Provider<Context> contextProvider) {
    return new CreateQuestionRepoImpl_Factory(userProvider, storageProvider, fireStoreProvider, contextProvider);
  }

  /**
   * Static, so callers holding ready values can build a repository without a factory. Its
   * parameter list must match the repository constructor in order and type.
   */
  public static CreateQuestionRepoImpl newInstance(FirebaseUser user, FirebaseStorage storage,
      FirebaseFirestore fireStore, Context context) {
    return new CreateQuestionRepoImpl(user, storage, fireStore, context);
  }
}
