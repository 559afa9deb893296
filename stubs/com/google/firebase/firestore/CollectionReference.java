// Local replacement for Cloud Firestore's client (not served by any reachable registry): a collection path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore db, String path) { super(db, path, new ArrayList<>()); }

  public String getId() { return path.substring(path.lastIndexOf('/') + 1); }
  public String getPath() { return path; }
  public DocumentReference document() { return document(FirebaseFirestore.newId()); }

  public DocumentReference document(String relativePath) {
    return new DocumentReference(db, FirebaseFirestore.checked(path + "/" + relativePath, 0));
  }

  /**
   * Completes at once here; real Firestore's add returns a Task that completes asynchronously
   * later.
   */
  public Task<DocumentReference> add(Object data) {
    DocumentReference ref = document();
    Task<Void> t = ref.set(data);
    return t.isSuccessful() ? Tasks.forResult(ref) : Tasks.forException(t.getException());
  }
}
