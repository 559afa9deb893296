// Local replacement for Cloud Firestore's client (not served by any reachable registry): entry point and
// the process-wide in-memory store (document path -> fields, insertion ordered; lock on STORE).
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.*;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
  static final Map<String, Map<String, Object>> STORE = new LinkedHashMap<>();
  private static final SecureRandom RND = new SecureRandom();
  private FirebaseFirestore() {}
  public static FirebaseFirestore getInstance() { return INSTANCE; }
  public CollectionReference collection(String path) { return new CollectionReference(this, checked(path, 1)); }
  public DocumentReference document(String path) { return new DocumentReference(this, checked(path, 0)); }

  // Normalised slash path; parity 1 = collection (odd depth), 0 = document (even depth).
  static String checked(String path, int parity) {
    StringBuilder b = new StringBuilder();
    int n = 0;
    // Empty segments are dropped, so "a//b" passes here; Firestore throws on "//".
    for (String s : path.split("/")) if (!s.isEmpty()) b.append(n++ == 0 ? "" : "/").append(s);
    if (n == 0 || n % 2 != parity) throw new IllegalArgumentException("Invalid path: " + path);
    return b.toString();
  }

  static String newId() {
    String ab = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < 20; i++) b.append(ab.charAt(RND.nextInt(ab.length())));
    return b.toString();
  }
}
