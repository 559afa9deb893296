/*
 * Builds UserProfileViewModel for Dagger from two providers, one for the profile repository and
 * one for the FirebaseUser. get() resolves both providers and hands the results to newInstance,
 * which calls the constructor directly.
 */
package com.renvenia.ekagratagkquiz.profile.presentation;

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser;
import com.renvenia.ekagratagkquiz.profile.domain.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserProfileRepository> profileRepoProvider;

  private final Provider<FirebaseUser> userProvider;

  public UserProfileViewModel_Factory(Provider<UserProfileRepository> profileRepoProvider,
      Provider<FirebaseUser> userProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.userProvider = userProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Both providers are queried on every call, so each get() builds a new view model, and the
    // repository is fetched before the user.
    return newInstance(profileRepoProvider.get(), userProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<UserProfileRepository> profileRepoProvider, Provider<FirebaseUser> userProvider) {
    return new UserProfileViewModel_Factory(profileRepoProvider, userProvider);
  }

  /**
   * Being static, this lets callers that already hold both dependencies skip the providers.
   */
  public static UserProfileViewModel newInstance(UserProfileRepository profileRepo,
      FirebaseUser user) {
    return new UserProfileViewModel(profileRepo, user);
  }
}
