// Local replacement for Cloud Firestore's client (not served by any reachable registry): query result.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firestore's QuerySnapshot, this one is not Iterable.
 */
public class QuerySnapshot {
  private final List<DocumentSnapshot> docs;

  QuerySnapshot(List<DocumentSnapshot> docs) { this.docs = docs; }

  public List<DocumentSnapshot> getDocuments() { return new ArrayList<>(docs); }

  public <T> List<T> toObjects(Class<T> type) {
    List<T> out = new ArrayList<>();
    for (DocumentSnapshot d : docs) out.add(d.toObject(type));
    return out;
  }

  public boolean isEmpty() { return docs.isEmpty(); }
  public int size() { return docs.size(); }
}
