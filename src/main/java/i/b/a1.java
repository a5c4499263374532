/*
 * Realm proxy for ModelCourseAds that stores the object's two fields in a native table row:
 * subtopicUriKey as the string primary key and showads as a nullable boolean. The static block
 * builds the table schema once at class load, and the nested column-info class a resolves the
 * column indices that every getter, setter and static helper reads. Static factories place a
 * realm, row and column info into the shared object context in i.b.a.i_3 before calling new a1().
 * The proxy's c() then binds itself to that context on first use. The remaining static methods
 * copy, insert, insert-or-update and detach objects, keyed through identity caches supplied by the
 * caller.
 */
package i.b;

import com.torlania.java.models.course.ModelCourseAds;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a1 extends ModelCourseAds
    implements i.b.c2.m_2, b1 {

  // Schema of the ModelCourseAds table: a string primary key and a nullable boolean.
  public static final OsObjectSchemaInfo c;

  static {
    // One persisted property per field and no computed properties; the order here only fixes the
    // arrays passed to nativeAddProperties, since accessors look columns up by name through a.
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[0];
    // The two trailing true flags are set only for subtopicUriKey, the primary key column; showads
    // passes false for both.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("subtopicUriKey",
        Property.a(RealmFieldType.STRING, false), true, true);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("showads",
        Property.a(RealmFieldType.BOOLEAN, false), false, false);
    OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("ModelCourseAds", null);
    OsObjectSchemaInfo.nativeAddProperties(schemaInfo.a, persistedProperties, computedProperties);
    c = schemaInfo;
  }

  /**
   * Column indices for this class: f is the key column, g is showads, and e is the value from the
   * schema used to size object builders.
   */
  public a1.a a_4;
  /**
   * Proxy state: e is the realm, c the bound row, and b and f are flags that decide how setters
   * behave.
   */
  public x<ModelCourseAds> b;

  public a1() {
    b.c();
  }

  /**
   * Idempotent binding. The first call copies realm, row, column info and flags from the object
   * context that a factory filled just before constructing this proxy. Later calls return at once
   * because b is already set.
   */
  @Override
  public void c() {
    if (b != null) {
      return;
    }
    final i.b.a.c context = (i.b.a.c) i.b.a.i_3.get();
    a_4 = (a1.a) context.c;
    b = new x<ModelCourseAds>(this);
    b.e = context.a;
    b.c = context.b;
    b.f = context.d;
    b.g = context.e;
  }

  @Override
  public String realmGet$subtopicUriKey() {
    // b.e.e() runs on the realm before every row read or write done through this proxy's getters
    // and setters.
    b.e.e();
    return b.c.w(a_4.f);
  }

  @Override
  public void realmSet$subtopicUriKey(String value) {
    if (!b.b) {
      b.e.e();
      // Primary Key
      throw new RealmException("Primary key field 'subtopicUriKey' cannot be changed after object was created.");
    }
  }

  @Override
  public Boolean realmGet$showads() {
    b.e.e();
    // showads is a nullable column, so a null cell is reported as null instead of being read as a
    // boolean.
    if (b.c.E(a_4.g)) {
      return null;
    }
    return b.c.s(a_4.g);
  }

  @Override
  public void realmSet$showads(Boolean value) {
    // When b.b is set, the value is written through the table at this row's index q(); if b.f is
    // false as well, the value is dropped. Otherwise the row's own setters write it, with k
    // storing null.
    if (b.b) {
      if (!b.f) {
        return;
      }
      final i.b.c2.o_2 row = b.c;
      if (value == null) {
        row.h().w(a_4.g, row.q(), true);
      } else {
        row.h().t(a_4.g, row.q(), value, true);
      }
    } else {
      b.e.e();
      if (value == null) {
        b.c.k(a_4.g);
      } else {
        b.c.o(a_4.g, value);
      }
    }
  }

  @Override
  public x<?> b() {
    return b;
  }

  /**
   * Builds the column indices for ModelCourseAds from a realm's schema info; see class a.
   */
  public static a1.a e(OsSchemaInfo schemaInfo) {
    return new a1.a(schemaInfo);
  }

  /**
   * Copies an object into the realm. A proxy from the same realm path is returned unchanged, and a
   * cache hit returns the proxy made earlier. With update set, a row whose key already exists is
   * overwritten; otherwise a new row is created. Each new proxy is cached against the source
   * object.
   */
  public static ModelCourseAds d(z realm, a1.a columnInfo,
      ModelCourseAds object, boolean update, Map<f0, i.b.c2.m_2> cache,
      Set<o_2> flags) {
    final o_2 checkSameValuesFlag = o_2.CHECK_SAME_VALUES_BEFORE_SET;
    if (object instanceof i.b.c2.m_2) {
      final i.b.c2.m_2 cachedRealmObject = (i.b.c2.m_2) object;
      if (cachedRealmObject.b().e != null) {
        final i.b.a otherRealm = cachedRealmObject.b().e;
        // Realms whose a_4 values differ are rejected before any path comparison, even if the
        // paths match.
        if (otherRealm.a_4 != realm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                                                  + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.b.c_3.equals(realm.b.c_3)) {
          return object;
        }
      }
    }
    final i.b.a.c objectContext = (i.b.a.c) i.b.a.i_3.get();
    i.b.c2.m_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ModelCourseAds) cachedRealmObject;
    }

    ModelCourseAds realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.j.i(ModelCourseAds.class);
      long pkColumnIndex = columnInfo.f;
      String value = object.realmGet$subtopicUriKey();
      long rowIndex;
      if (value == null) {
        rowIndex = table.e(pkColumnIndex);
      } else {
        rowIndex = table.f(pkColumnIndex, value);
      }
      // -1 means no row holds this key, so the method falls through to creating a row.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        // The finally block clears the object context even if construction throws, so stale values
        // cannot bind a later proxy on this thread.
        try {
          UncheckedRow row = table.o(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new a1();
          // The proxy is cached before the row is written, so later lookups of the same source
          // object in this copy reuse it.
          cache.put(object, (i.b.c2.m_2) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      // Write the values of the given object into the existing row.
      Table table = realm.j.i(ModelCourseAds.class);
      long maxColumnIndex = columnInfo.e;
      long sharedRealmNativePtr = table.c.getNativePtr();
      long tableNativePtr = table.a_4;
      // Builder slots are indexed by column index, so columnInfo.e + 1 slots are allocated; for
      // example e = 1 gives slots 0 and 1.
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
      // With CHECK_SAME_VALUES_BEFORE_SET present, the final argument of nativeCreateOrUpdate is
      // true.
      boolean ignoreSameValues = flags.contains(checkSameValuesFlag);
      long pkColumnIndex = columnInfo.f;
      String subtopicUriKey = object.realmGet$subtopicUriKey();
      if (subtopicUriKey == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, pkColumnIndex);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, pkColumnIndex, subtopicUriKey);
      }
      long showadsColumnIndex = columnInfo.g;
      Boolean showads = object.realmGet$showads();
      if (showads == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, showadsColumnIndex);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, showadsColumnIndex, showads);
      }
      try {
        // The fourth argument is true here, so the existing row with this key is updated in place.
        OsObjectBuilder.nativeCreateOrUpdate(sharedRealmNativePtr, tableNativePtr, builderPtr, true, ignoreSameValues);
      } finally {
        // The builder is native memory, so it is destroyed in finally whether or not the write
        // succeeds.
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
    } else {
      // We could not find the row using primary key value. Check if this Realm already tracks the object.
      i.b.c2.m_2 managedObject = cache.get(object);
      if (managedObject != null) {
        // The object is already managed by this Realm. Return it.
        realmObject = (ModelCourseAds) managedObject;
      } else {
        Table table = realm.j.i(ModelCourseAds.class);
        long maxColumnIndex = columnInfo.e;
        OsSharedRealm sharedRealm = table.c;
        long sharedRealmNativePtr = sharedRealm.getNativePtr();
        long tableNativePtr = table.a_4;
        long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
        i.b.c2.g_2 nativeContext = sharedRealm.context;
        flags.contains(checkSameValuesFlag);
        long pkColumnIndex = columnInfo.f;
        String subtopicUriKey = object.realmGet$subtopicUriKey();
        if (subtopicUriKey == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, pkColumnIndex);
        } else {
          OsObjectBuilder.nativeAddString(builderPtr, pkColumnIndex, subtopicUriKey);
        }
        long showadsColumnIndex = columnInfo.g;
        Boolean showads = object.realmGet$showads();
        if (showads == null) {
          OsObjectBuilder.nativeAddNull(builderPtr, showadsColumnIndex);
        } else {
          OsObjectBuilder.nativeAddBoolean(builderPtr, showadsColumnIndex, showads);
        }
        UncheckedRow row;
        try {
          // Passing false and false creates a new row; the returned native pointer is wrapped as
          // the row the new proxy binds to.
          long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmNativePtr, tableNativePtr, builderPtr, false, false);
          row = new UncheckedRow(nativeContext, table, rowPtr);
        } finally {
          OsObjectBuilder.nativeDestroyBuilder(builderPtr);
        }
        final i.b.a.c newObjectContext = (i.b.a.c) i.b.a.i_3.get();
        l0 schema = realm.j;
        schema.a();
        // Column info for the new proxy comes from the realm's schema, not from the columnInfo
        // argument.
        i.b.c2.c newColumnInfo = schema.f.a(ModelCourseAds.class);
        List<String> excludeFields = Collections.emptyList();
        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = newColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        realmObject = new a1();
        // The context is cleared right after construction, before the proxy goes into the cache.
        newObjectContext.a();
        cache.put(object, (i.b.c2.m_2) realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Inserts one object and returns its row index. An object already managed by a realm with the
   * same path returns its existing row and writes nothing. A null showads is left unset instead of
   * being written as null.
   */
  public static long i(z realm, ModelCourseAds object, Map<f0, Long> cache) {
    if (object instanceof i.b.c2.m_2
        && ((i.b.c2.m_2) object).b().e != null
        && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
      return ((i.b.c2.m_2) object).b().c.q();
    }
    Table table = realm.j.i(ModelCourseAds.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    // schema.a() is called before every read of schema.f in this class.
    schema.a();
    a1.a columnInfo = (a1.a) schema.f.a(ModelCourseAds.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.realmGet$subtopicUriKey();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // The primary key already exists; this call throws.
      Table.y(primaryKeyValue);
    }
    // The cache maps the source object to its row index.
    cache.put(object, rowIndex);
    Boolean realmGetterTemp;
    realmGetterTemp = object.realmGet$showads();
    if (realmGetterTemp != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGetterTemp, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of i over an iterator. Objects already in the cache are skipped, so an object that
   * appears twice is inserted only once and does not reach the duplicate-key throw.
   */
  public static void j(z realm, Iterator<? extends f0> objects,
      Map<f0, Long> cache) {
    Table table = realm.j.i(ModelCourseAds.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    a1.a columnInfo = (a1.a) schema.f.a(ModelCourseAds.class);
    long pkColumnIndex = columnInfo.f;
    ModelCourseAds object = null;
    while (objects.hasNext()) {
      object = (ModelCourseAds) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof i.b.c2.m_2
            && ((i.b.c2.m_2) object).b().e != null
            && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
          // A managed object from the same realm path only records its existing row index; none of
          // its values are rewritten.
          cache.put(object, ((i.b.c2.m_2) object).b().c.q());
          continue;
        }
        String primaryKeyValue = object.realmGet$subtopicUriKey();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // The primary key already exists; this call throws.
          Table.y(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Boolean realmGetterTemp;
        realmGetterTemp = object.realmGet$showads();
        if (realmGetterTemp != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGetterTemp, false);
        }
      }
    }
  }

  /**
   * Insert-or-update for one object. A row with a matching key is reused instead of throwing.
   * showads is always written, so a null value clears an earlier stored boolean.
   */
  public static long k(z realm, ModelCourseAds object,
      Map<f0, Long> cache) {
    if (object instanceof i.b.c2.m_2
        && ((i.b.c2.m_2) object).b().e != null
        && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
      return ((i.b.c2.m_2) object).b().c.q();
    }
    Table table = realm.j.i(ModelCourseAds.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    a1.a columnInfo = (a1.a) schema.f.a(ModelCourseAds.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.realmGet$subtopicUriKey();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      // Only a missing key creates a row; an existing row keeps its index and has its showads
      // overwritten below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Boolean realmGetterTemp;
    realmGetterTemp = object.realmGet$showads();
    if (realmGetterTemp != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGetterTemp, false);
    } else {
      // Unlike i, a null is stored explicitly so the update replaces any old value.
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of k over an iterator, with the same cache-based skipping of repeated and
   * already-managed objects that j uses.
   */
  public static void l(z realm, Iterator<? extends f0> objects,
      Map<f0, Long> cache) {
    Table table = realm.j.i(ModelCourseAds.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    a1.a columnInfo = (a1.a) schema.f.a(ModelCourseAds.class);
    long pkColumnIndex = columnInfo.f;
    ModelCourseAds object = null;
    while (objects.hasNext()) {
      object = (ModelCourseAds) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof i.b.c2.m_2
            && ((i.b.c2.m_2) object).b().e != null
            && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
          cache.put(object, ((i.b.c2.m_2) object).b().c.q());
          continue;
        }
        String primaryKeyValue = object.realmGet$subtopicUriKey();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Boolean realmGetterTemp;
        realmGetterTemp = object.realmGet$showads();
        if (realmGetterTemp != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGetterTemp, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
      }
    }
  }

  /**
   * Makes an unmanaged copy and limits nesting by depth. For example, with maxDepth 0, depth 0
   * copies and depth 1 returns null. A copy cached at depth 2 and reached again at depth 1 has its
   * depth lowered to 1 and its fields copied again. If it is reached at depth 3, the cached copy
   * is returned as is.
   */
  public static ModelCourseAds f(ModelCourseAds realmObject, int currentDepth,
      int maxDepth, Map<f0, i.b.c2.m_2.a<f0>> cache) {
    if (currentDepth > maxDepth) {
      return null;
    }
    // Check if object is already cached
    i.b.c2.m_2.a<f0> cachedObject = cache.get(realmObject);
    ModelCourseAds unmanagedObject;
    if (cachedObject == null) {
      // Object not in cache. Create the detached object
      unmanagedObject = new ModelCourseAds();
      // The copy is cached before its fields are set, so a repeat visit of this object during the
      // same walk finds the same instance.
      cache.put(realmObject, new i.b.c2.m_2.a<>(currentDepth, unmanagedObject));
    } else {
      // Object in cache
      // If the cached copy was made at a greater depth than the current one,
      // update it.
      if (currentDepth < cachedObject.a) {
        cachedObject.a = currentDepth;
        unmanagedObject = (ModelCourseAds) cachedObject.b;
      } else {
        // No need to check further, we can simply return the already cached object
        return (ModelCourseAds) cachedObject.b;
      }
    }
    // Deep copy of subtopicUriKey
    unmanagedObject.realmSet$subtopicUriKey(realmObject.realmGet$subtopicUriKey());

    // Deep copy of showads
    unmanagedObject.realmSet$showads(realmObject.realmGet$showads());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A proxy whose row or realm is no longer valid prints a fixed text instead of reading
    // columns.
    if (!h0.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ModelCourseAds = proxy[");
    stringBuilder.append("{subtopicUriKey:");
    stringBuilder.append(realmGet$subtopicUriKey() != null ? realmGet$subtopicUriKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{showads:");
    stringBuilder.append(realmGet$showads() != null ? realmGet$showads() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash combines realm path, table name and row index, the same three values equals
    // compares, so equal proxies hash equally.
    String realmName = b.e.b.c_3;
    String tableName = b.c.h().m();
    long rowIndex = b.c.q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int by XORing its high and low halves; for example,
    // row 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another a1 can be equal; an unmanaged ModelCourseAds never equals a proxy.
    if (o == null || a1.class != o.getClass()) return false;

    a1 aModelCourseAds = (a1)o;

    String path = b.e.b.c_3;
    String otherPath = aModelCourseAds.b.e.b.c_3;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.c.h().m();
    String otherTableName = aModelCourseAds.b.c.h().m();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same path and table but a different row index means a different object.
    if (b.c.q() != aModelCourseAds.b.c.q()) return false;

    return true;
  }

  /**
   * Column indices for ModelCourseAds, looked up by name from the schema when constructed.
   */
  public static final class a extends i.b.c2.c {

    public long f;
    public long g;
    public long e;

    public a(OsSchemaInfo schemaInfo) {
      super(2, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ModelCourseAds");
      this.f = a("subtopicUriKey", "subtopicUriKey", objectSchemaInfo);
      this.g = a("showads", "showads", objectSchemaInfo);
      this.e = objectSchemaInfo.a();
    }

    @Override
    public final void b(i.b.c2.c rawSrc, i.b.c2.c rawDst) {
      final a1.a src = (a1.a) rawSrc;
      final a1.a dst = (a1.a) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.e = src.e;
    }
  }
}
