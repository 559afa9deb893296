// Local replacement for Cloud Storage for Firebase (not served by any reachable registry): result holder.
package com.google.firebase.storage;

/**
 * Not a Task, unlike Storage's.
 */
public final class FileDownloadTask {
  private FileDownloadTask() {}

  public static final class TaskSnapshot {
    private final long bytes;
    private final StorageReference ref;

    TaskSnapshot(long bytes, StorageReference ref) { this.bytes = bytes; this.ref = ref; }

    public long getTotalByteCount() { return bytes; }
    public StorageReference getStorage() { return ref; }
  }
}
