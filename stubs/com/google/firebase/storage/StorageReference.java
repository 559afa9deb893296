// Local replacement for Cloud Storage for Firebase (not served by any reachable registry): a path to one
// stored object; its Tasks are returned already completed (failed if the object is missing).
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.*;
import java.util.concurrent.Callable;

public class StorageReference {
  private final String path; // no leading or trailing slash; "" is the root

  StorageReference(String path) {
    StringBuilder b = new StringBuilder();
    for (String s : path.split("/")) if (!s.isEmpty()) b.append(b.length() == 0 ? "" : "/").append(s);
    this.path = b.toString();
  }

  public StorageReference child(String path) { return new StorageReference(this.path + "/" + path); }
  public String getPath() { return "/" + path; }
  public String getName() { return path.substring(path.lastIndexOf('/') + 1); }

  /**
   * Gives a completed plain Task instead of Firebase's UploadTask, so there are no progress, pause
   * or cancel listeners.
   */
  public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
    return run(() -> {
      try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
        if (in == null) throw new FileNotFoundException("Cannot open " + uri);
        return new UploadTask.TaskSnapshot(FirebaseStorage.copy(in, file(false)), this);
      }
    });
  }

  public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
    return run(() -> new UploadTask.TaskSnapshot(FirebaseStorage.copy(new ByteArrayInputStream(bytes), file(false)), this));
  }

  public Task<Uri> getDownloadUrl() { return run(() -> Uri.fromFile(file(true))); }

  public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
    return run(() -> {
      try (InputStream in = new FileInputStream(file(true))) {
        return new FileDownloadTask.TaskSnapshot(FirebaseStorage.copy(in, destination), this);
      }
    });
  }

  public Task<Void> delete() {
    return run(() -> {
      if (!file(true).delete()) throw new IOException("Cannot delete " + getPath());
      return null;
    });
  }

  private File file(boolean mustExist) throws FileNotFoundException {
    File f = new File(FirebaseStorage.root(), path);
    if (path.isEmpty() || mustExist && !f.isFile()) throw new FileNotFoundException("Object does not exist at location: " + getPath());
    return f;
  }

  private static <T> Task<T> run(Callable<T> op) {
    try {
      synchronized (FirebaseStorage.class) { return Tasks.forResult(op.call()); }
    } catch (Exception e) {
      // Failures come out as plain IOExceptions here, whereas Firebase reports a StorageException
      // with an error code.
      return Tasks.forException(e);
    }
  }
}
