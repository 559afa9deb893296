// Local replacement for Firebase Authentication (not served by any reachable registry): the local user.
package com.google.firebase.auth;

public class FirebaseUser {
  FirebaseUser() {}

  /**
   * Every user gets the same fixed uid here.
   */
  public String getUid() { return "local-user"; }
  public String getDisplayName() { return null; }
}
