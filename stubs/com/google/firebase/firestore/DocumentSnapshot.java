// Local replacement for Cloud Firestore's client (not served by any reachable registry): one document read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference ref;
  private final Map<String, Object> data;

  DocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
    this.ref = ref;
    this.data = data;
  }

  public String getId() { return ref.getId(); }
  public DocumentReference getReference() { return ref; }
  public boolean exists() { return data != null; }
  public Map<String, Object> getData() { return Mapper.copyMap(data); }

  /**
   * Looks up only a top-level key, while Firestore's get reads a dotted name as a path into nested
   * maps.
   */
  public Object get(String field) {
    Object v = data == null ? Mapper.MISSING : Mapper.field(data, field);
    return v == Mapper.MISSING ? null : Mapper.copy(v);
  }

  public String getString(String field) { return (String) get(field); }
  public Long getLong(String field) { Number n = (Number) get(field); return n == null ? null : n.longValue(); }
  public Double getDouble(String field) { Number n = (Number) get(field); return n == null ? null : n.doubleValue(); }
  public Boolean getBoolean(String field) { return (Boolean) get(field); }
  public <T> T toObject(Class<T> type) { return data == null ? null : Mapper.toObject(data, type, ref); }
}
