// Local replacement for Firebase Authentication (not served by any reachable registry): always signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private final FirebaseUser user = new FirebaseUser();
  private FirebaseAuth() {}
  public static FirebaseAuth getInstance() { return INSTANCE; }
  /**
   * Never null here, unlike Firebase, which gives null when signed out.
   */
  public FirebaseUser getCurrentUser() { return user; }
}
