// Local replacement for Cloud Storage for Firebase (not served by any reachable registry): objects are files
// under <app files dir>/firebase-storage/<path>; download URLs are file:// Uris of those files.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.firebase.FirebaseApp;
import java.io.*;

public class FirebaseStorage {
  private static final FirebaseStorage INSTANCE = new FirebaseStorage();
  private FirebaseStorage() {}
  public static FirebaseStorage getInstance() { return INSTANCE; }
  public StorageReference getReference() { return new StorageReference(""); }
  public StorageReference getReference(String path) { return new StorageReference(path); }

  // Accepts the download Uris handed out by getDownloadUrl().
  public StorageReference getReferenceFromUrl(String url) {
    Uri u = Uri.parse(url);
    String p = u.getPath(), root = root().getAbsolutePath() + "/";
    if ("file".equals(u.getScheme()) && p != null && p.startsWith(root)) return getReference(p.substring(root.length()));
    throw new IllegalArgumentException("Not a storage URL: " + url);
  }

  static File root() {
    return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
  }

  static long copy(InputStream in, File to) throws IOException {
    File parent = to.getParentFile();
    if (parent != null) parent.mkdirs();
    long n = 0;
    try (OutputStream out = new FileOutputStream(to)) {
      byte[] buf = new byte[8192];
      for (int r; (r = in.read(buf)) > 0; n += r) out.write(buf, 0, r);
    }
    return n;
  }
}
