// Local replacement for Cloud Firestore's client (not served by any reachable registry): a document path;
// its Tasks are returned already completed.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.google.firebase.firestore.FirebaseFirestore.STORE;

public class DocumentReference {
  private final FirebaseFirestore db;
  private final String path;

  DocumentReference(FirebaseFirestore db, String path) {
    this.db = db;
    this.path = path;
  }

  public String getId() { return path.substring(path.lastIndexOf('/') + 1); }
  public String getPath() { return path; }
  public FirebaseFirestore getFirestore() { return db; }
  public CollectionReference getParent() { return new CollectionReference(db, path.substring(0, path.lastIndexOf('/'))); }

  public CollectionReference collection(String path) {
    return new CollectionReference(db, FirebaseFirestore.checked(this.path + "/" + path, 1));
  }

  public Task<DocumentSnapshot> get() { return run(() -> new DocumentSnapshot(this, Mapper.copyMap(STORE.get(path)))); }

  public Task<Void> set(Object data) {
    return run(() -> { STORE.put(path, Mapper.toMap(data)); return null; });
  }

  public Task<Void> update(Map<String, Object> data) {
    return run(() -> {
      if (!STORE.containsKey(path)) throw new IllegalStateException("NOT_FOUND: No document to update: " + path);
      // Keys are taken as top-level field names here; Firestore's update reads a dotted key as a
      // path into nested maps.
      STORE.get(path).putAll(Mapper.toMap(data));
      return null;
    });
  }

  public Task<Void> delete() {
    return run(() -> { STORE.remove(path); return null; });
  }

  // Runs op under the store lock, as an already completed Task.
  static <T> Task<T> run(Callable<T> op) {
    try {
      synchronized (STORE) { return Tasks.forResult(op.call()); }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  @Override public boolean equals(Object o) { return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path); }
  @Override public int hashCode() { return path.hashCode(); }
  @Override public String toString() { return "DocumentReference(" + path + ")"; }
}
