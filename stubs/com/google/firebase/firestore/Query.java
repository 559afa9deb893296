// Local replacement for Cloud Firestore's client (not served by any reachable registry): equality filters
// over the direct children of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.*;

/**
 * Offers only equality filters, unlike Firestore's Query, which also orders, limits and
 * range-filters; results come in store iteration order, not by document ID.
 */
public class Query {
  final FirebaseFirestore db;
  final String path;
  final List<Object[]> filters;

  Query(FirebaseFirestore db, String path, List<Object[]> filters) {
    this.db = db;
    this.path = path;
    this.filters = filters;
  }

  public Query whereEqualTo(String field, Object value) {
    List<Object[]> f = new ArrayList<>(filters);
    f.add(new Object[] {field, Mapper.encode(value)});
    return new Query(db, path, f);
  }

  public Task<QuerySnapshot> get() {
    return DocumentReference.run(() -> {
      List<DocumentSnapshot> out = new ArrayList<>();
      for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.STORE.entrySet()) {
        String p = e.getKey();
        boolean ok = p.substring(0, p.lastIndexOf('/')).equals(path);
        for (Object[] f : filters) ok = ok && Mapper.same(Mapper.field(e.getValue(), (String) f[0]), f[1]);
        if (ok) out.add(new DocumentSnapshot(new DocumentReference(db, p), Mapper.copyMap(e.getValue())));
      }
      return new QuerySnapshot(out);
    });
  }
}
