// Local replacement for Cloud Firestore's client (not served by any reachable registry): POJO <-> map mapping.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.*;

final class Mapper {
  static final Object MISSING = new Object();

  // Stored form: Long/Double, Timestamp for Date, enum names, fresh maps/lists, POJOs as maps.
  static Object encode(Object v) {
    if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp || v instanceof DocumentReference) return v;
    if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
    if (v instanceof Number) return ((Number) v).longValue();
    if (v instanceof Date) return new Timestamp((Date) v);
    if (v instanceof Enum) return ((Enum<?>) v).name();
    if (v instanceof Collection) {
      List<Object> l = new ArrayList<>();
      for (Object o : (Collection<?>) v) l.add(encode(o));
      return l;
    }
    Map<String, Object> m = new LinkedHashMap<>();
    if (v instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), encode(e.getValue()));
    else for (Field f : fields(v.getClass())) {
      try {
        Object x = f.get(v);
        // A null @ServerTimestamp field gets the local clock here, while Firestore has the server
        // fill in its own time.
        if (ann(f, DocumentId.class) == null) m.put(name(f), encode(x == null && ann(f, ServerTimestamp.class) != null ? Timestamp.now() : x));
      } catch (IllegalAccessException e) {
        throw new IllegalArgumentException(e);
      }
    }
    return m;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> toMap(Object data) {
    Object m = encode(data);
    if (!(m instanceof Map)) throw new IllegalArgumentException("Not a document: " + data);
    return (Map<String, Object>) m;
  }

  static Map<String, Object> copyMap(Map<String, Object> m) { return m == null ? null : toMap(m); }
  static Object copy(Object v) { return v instanceof Map || v instanceof List ? encode(v) : v; }
  static Object field(Map<String, Object> data, String name) { return data.containsKey(name) ? data.get(name) : MISSING; }

  static boolean same(Object a, Object b) { // numbers compare numerically
    if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
    return a != MISSING && Objects.equals(a, b);
  }

  static <T> T toObject(Map<String, Object> data, Class<T> type, DocumentReference ref) {
    try {
      Constructor<T> c = type.getDeclaredConstructor();
      c.setAccessible(true);
      T obj = c.newInstance();
      for (Field f : fields(type)) {
        Object v;
        if (ann(f, DocumentId.class) != null) {
          if (ref == null) continue;
          v = f.getType() == DocumentReference.class ? ref : ref.getId();
        } else if (data.containsKey(name(f))) {
          v = convert(data.get(name(f)), f.getGenericType());
        } else continue;
        if (v != null || !f.getType().isPrimitive()) f.set(obj, v);
      }
      return obj;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot map a document to " + type.getName(), e);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object convert(Object v, Type t) {
    Type[] args = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments() : new Type[] {Object.class, Object.class};
    while (t instanceof ParameterizedType || t instanceof WildcardType)
      t = t instanceof WildcardType ? ((WildcardType) t).getUpperBounds()[0] : ((ParameterizedType) t).getRawType();
    Class<?> c = t instanceof Class ? (Class<?>) t : Object.class;
    if (c.isPrimitive()) c = Array.get(Array.newInstance(c, 1), 0).getClass(); // boxed type
    if (v == null || c == Object.class) return copy(v);
    if (v instanceof Number) {
      Number n = (Number) v;
      if (c == Integer.class) return n.intValue();
      if (c == Long.class) return n.longValue();
      if (c == Double.class) return n.doubleValue();
      if (c == Float.class) return n.floatValue();
    }
    if (c == Date.class && v instanceof Timestamp) return ((Timestamp) v).toDate();
    if (c.isEnum()) return Enum.valueOf((Class) c, v.toString());
    if (c.isAssignableFrom(ArrayList.class) && v instanceof List) {
      List<Object> out = new ArrayList<>();
      for (Object o : (List<?>) v) out.add(convert(o, args[0]));
      return out;
    }
    if (c.isAssignableFrom(LinkedHashMap.class) && v instanceof Map) {
      Map<String, Object> out = new LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
        out.put((String) e.getKey(), convert(e.getValue(), args[1]));
      return out;
    }
    if (c.isInstance(v)) return v;
    if (v instanceof Map) return toObject((Map<String, Object>) v, c, null);
    throw new IllegalArgumentException("Cannot convert " + v.getClass().getName() + " to " + c.getName());
  }

  // Instance fields, minus static, transient, synthetic, Kotlin '$' and @Exclude ones.
  private static List<Field> fields(Class<?> type) {
    // Private fields are read and set directly here, while Firestore's mapper uses only public
    // fields and public getters and setters.
    List<Field> out = new ArrayList<>();
    for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass())
      for (Field f : k.getDeclaredFields()) {
        int m = f.getModifiers();
        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")
            || ann(f, Exclude.class) != null) continue;
        f.setAccessible(true);
        out.add(f);
      }
    return out;
  }

  private static boolean isName(String n) { return n.length() > 2 && n.startsWith("is") && Character.isUpperCase(n.charAt(2)); }

  // Getter of a field: isX() for a Kotlin field isX, else getX() or isX().
  private static Method getter(Field f) {
    String n = f.getName(), cap = Character.toUpperCase(n.charAt(0)) + n.substring(1);
    for (String g : isName(n) ? new String[] {n, "get" + cap} : new String[] {"get" + cap, "is" + cap})
      try { return f.getDeclaringClass().getDeclaredMethod(g); } catch (NoSuchMethodException ignored) { /* next */ }
    return null;
  }

  private static <A extends Annotation> A ann(Field f, Class<A> a) {
    A x = f.getAnnotation(a);
    Method g = x == null ? getter(f) : null;
    return g == null ? x : g.getAnnotation(a);
  }

  // Stored name: @PropertyName on field or getter, else the field name (bean rule: getter isX() -> "x").
  private static String name(Field f) {
    PropertyName p = ann(f, PropertyName.class);
    String n = f.getName();
    Method g = getter(f);
    if (p != null) return p.value();
    return g != null && g.getName().equals(n) ? Character.toLowerCase(n.charAt(2)) + n.substring(3) : n;
  }
}
