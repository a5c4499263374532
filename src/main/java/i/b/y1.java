/*
 * Maps the ModelProfilePicture model onto a Realm table with six columns: id as the integer
 * primary key, plus type, imageId, path, avatar and isSelected. It also acts as the managed proxy
 * subclass, whose accessors read and write one bound row through the state in b and the column
 * keys in a_4. c() fills those two fields from a per-thread context, which d sets just before each
 * new y1() and clears right after. The static methods move objects into a realm. d copies or
 * updates through a native object builder and returns a proxy, while i, j, k and l write columns
 * straight into the table and record row keys in a cache the caller supplies. f goes the other
 * way, building unmanaged copies up to a depth limit, and equals and hashCode identify a proxy by
 * realm path, table name and row key.
 */
package i.b;

import com.torlania.java.models.settings.profile.ModelProfilePicture;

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
import java.util.Map;
import java.util.Set;

/**
 * Every accessor override routes through b and a_4, so neither may be null when a getter or setter
 * runs.
 */
public class y1 extends ModelProfilePicture
    implements i.b.c2.m_2, z1 {

  /**
   * Built once when the class loads and never reassigned; the property names and order here must
   * match the names that y1.a looks up by string.
   */
  public static final OsObjectSchemaInfo c;

  static {
    // One native property handle per persisted column, six in all, so the array length must grow
    // with any new column.
    long[] properties = new long[6];
    long[] computedProperties = new long[0];
    // The two true flags passed for id, and only for id, are the native call's primary-key and
    // indexed arguments; the other five columns pass false for both.
    properties[0] = Property.nativeCreatePersistedProperty("id",
        Property.a(RealmFieldType.INTEGER, true), true, true);
    properties[1] = Property.nativeCreatePersistedProperty("type",
        Property.a(RealmFieldType.INTEGER, true), false, false);
    properties[2] = Property.nativeCreatePersistedProperty("imageId",
        Property.a(RealmFieldType.INTEGER, true), false, false);
    // path and avatar pass false to Property.a where the integer and boolean columns pass true.
    properties[3] = Property.nativeCreatePersistedProperty("path",
        Property.a(RealmFieldType.STRING, false), false, false);
    properties[4] = Property.nativeCreatePersistedProperty("avatar",
        Property.a(RealmFieldType.STRING, false), false, false);
    properties[5] = Property.nativeCreatePersistedProperty("isSelected",
        Property.a(RealmFieldType.BOOLEAN, true), false, false);
    // The schema name must equal the string that y1.a passes to schemaInfo.a, or that lookup will
    // not find this class.
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ModelProfilePicture", null);
    OsObjectSchemaInfo.nativeAddProperties(info.a, properties, computedProperties);
    c = info;
  }

  /**
   * Column keys for this table, copied from the context's c field when c() binds the proxy.
   */
  public y1.a a_4;
  /**
   * Stays null until c() runs; c() treats a non-null value as already bound and returns early, so
   * binding happens at most once.
   */
  public x<ModelProfilePicture> b;

  public y1() {
    b.c();
  }

  // Binds this proxy to the row and column info prepared in the thread's object context.
  @Override
  public void c() {
    if (b != null) {
      return;
    }
    // The context's fields a to e are read here and must already hold the realm, row, column info
    // and two extra values; d sets them at 239–243 and 375–379, right before new y1().
    final i.b.a.c context = (i.b.a.c) i.b.a.i_3.get();
    a_4 = (y1.a) context.c;
    // The state is created with this proxy and then given the realm (e), the row (c) and the
    // context's d and e values (f and g).
    b = new x<ModelProfilePicture>(this);
    b.e = context.a;
    b.c = context.b;
    b.f = context.d;
    b.g = context.e;
  }

  /**
   * The primary key is fixed once a row exists. When the state's b flag is set the call returns
   * without effect; otherwise it calls b.e.e() and then always throws RealmException.
   */
  @Override
  public void realmSet$id(int value) {
    final x<ModelProfilePicture> objProxyState = b;
    if (objProxyState.b) {
      return;
    }
    objProxyState.e.e();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public int realmGet$id() {
    // The column is read as a long and cast to int, so a stored value outside int range wraps on
    // the way out.
    b.e.e();
    return (int) b.c.
    v(a_4.f);
  }

  /**
   * Two write paths exist. When b.b is false the value goes straight into the bound row with A.
   * When b.b is true, the value is written only if b.f is set, through the row's table h() at row
   * key q(); otherwise it is dropped with no error.
   */
  @Override
  public void realmSet$type(int value) {
    if (!b.b) {
      b.e.e();
      b.c.
      A( a_4.g, value);
    } else if (b.f) {
      final i.b.c2.o_2 row = b.c;
      row.h().
      v( a_4.g, row.q(), value, true);
    }

  }

  @Override
  public int realmGet$type() {
    b.e.e();
    return (int) b.c.
    v(a_4.g);
  }

  /**
   * Same two-path pattern as the type setter, on column h.
   */
  @Override
  public void realmSet$imageId(int value) {
    if (!b.b) {
      b.e.e();
      b.c.
      A( a_4.h, value);
    } else if (b.f) {
      final i.b.c2.o_2 row = b.c;
      row.h().
      v( a_4.h, row.q(), value, true);
    }

  }

  @Override
  public int realmGet$imageId() {
    b.e.e();
    return (int) b.c.
    v(a_4.h);
  }

  /**
   * Same two paths as the integer setters, but null is written with k on the row, or w on the
   * table, and other strings with f or x.
   */
  @Override
  public void realmSet$path(String value) {
    if (!b.b) {
      b.e.e();
      if (value == null) {
        b.c.
        k(a_4.i);
      } else {
        b.c.
        f( a_4.i, value);
      }
    } else if (b.f) {
      final i.b.c2.o_2 row = b.c;
      if (value == null) {
        row.h().
        w( a_4.i, row.q(), true);
      } else {
        row.h().
          x( a_4.i, row.q(), value, true);
      }
    }
  }

  /**
   * Unlike the integer getters there is no cast, and a null stored in the column comes back as
   * null.
   */
  @Override
  public String realmGet$path() {
    b.e.e();
    return b.c.
    w(a_4.i);
  }

  /**
   * Same null handling and write paths as the path setter, on column j.
   */
  @Override
  public void realmSet$avatar(String value) {
    if (!b.b) {
      b.e.e();
      if (value == null) {
        b.c.
        k(a_4.j);
      } else {
        b.c.
        f( a_4.j, value);
      }
    } else if (b.f) {
      final i.b.c2.o_2 row = b.c;
      if (value == null) {
        row.h().
        w( a_4.j, row.q(), true);
      } else {
        row.h().
          x( a_4.j, row.q(), value, true);
      }
    }
  }

  @Override
  public String realmGet$avatar() {
    b.e.e();
    return b.c.
    w(a_4.j);
  }

  /**
   * Same two write paths, using o on the row or t on the table for the boolean column k.
   */
  @Override
  public void realmSet$isSelected(boolean value) {
    if (!b.b) {
      b.e.e();
      b.c.
      o( a_4.k, value);
    } else if (b.f) {
      final i.b.c2.o_2 row = b.c;
      row.h().
      t( a_4.k, row.q(), value, true);
    }

  }

  @Override
  public boolean realmGet$isSelected() {
    b.e.e();
    return b.c.
    s(a_4.k);
  }

  /**
   * The result depends on the object and the flags. An object whose realm has the same c_3 path is
   * returned unchanged. One whose realm differs in a_4 throws. A cache hit returns the earlier
   * copy. With update true and an existing row for the id, that row is overwritten and wrapped;
   * otherwise a new row and proxy are made. Example: update true, id 7 absent, so table.d returns
   * -1, canUpdate becomes false, and a new row is created.
   */
  public static ModelProfilePicture d(z realm, y1.a columnInfo, ModelProfilePicture object, boolean update, Map<f0,i.b.c2.m_2> cache, Set<o_2> flags) {
    final o_2 checkSameValuesFlag = o_2.CHECK_SAME_VALUES_BEFORE_SET;
    if (object instanceof i.b.c2.m_2) {
      final i.b.a otherRealm = ((i.b.c2.m_2)object).b().e;
      if (otherRealm != null) {
        // The a_4 check runs before the path comparison, so an object from a realm with a
        // different a_4 throws even when both realms share a path.
        if (otherRealm.a_4 != realm.a_4) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.b.c_3.equals(realm.b.c_3)) {
          return object;
        }
      }
    }
    final i.b.a.c objectContext = (i.b.a.c) i.b.a.i_3.get();
    // A hit here means the object was already copied under this cache, and the same proxy is
    // reused instead of writing a second row.
    i.b.c2.m_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ModelProfilePicture) cachedRealmObject;
    }

    ModelProfilePicture realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.j.i(ModelProfilePicture.class);
      long pkColumnIndex = columnInfo.f;
      // A return of -1 means no row holds this id, and the method falls through to the create
      // branch below.
      long rowIndex = table.d(pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must be filled before new y1() so c() binds the proxy to this row. The
          // finally block clears it even if construction throws, so a stale row never leaks into
          // the next proxy on this thread.
          objectContext.a = realm;
          objectContext.b = table.o(rowIndex);
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = Collections.emptyList();
          realmObject = new y1();
          // The proxy is cached before its columns are written, so the cache already points at it
          // while the builder runs.
          cache.put(object, (i.b.c2.m_2) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      // Write all values into the existing row through a native object builder.
      Table table = realm.j.i(ModelProfilePicture.class);
      long columnCount = columnInfo.e;
      long sharedRealmPtr = table.c.getNativePtr();
      long tablePtr = table.a_4;
      // The builder is sized one more than columnInfo.e, the value y1.a took from
      // objectSchemaInfo.a().
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(columnCount + 1L);
      // Whether CHECK_SAME_VALUES_BEFORE_SET is in flags is passed as the last argument of
      // nativeCreateOrUpdate below.
      boolean ignoreSameValues = flags.contains(checkSameValuesFlag);
      long idColumn = columnInfo.f;
      // Each column is added to the builder as null or as its typed value, keyed by the column key
      // from columnInfo.
      Integer id = object.realmGet$id();
      if (id == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, idColumn, id.intValue());
      }
      long typeColumn = columnInfo.g;
      Integer type = object.realmGet$type();
      if (type == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, typeColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, typeColumn, type.intValue());
      }
      long imageIdColumn = columnInfo.h;
      Integer imageId = object.realmGet$imageId();
      if (imageId == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, imageIdColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, imageIdColumn, imageId.intValue());
      }
      long pathColumn = columnInfo.i;
      String path = object.realmGet$path();
      if (path == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, pathColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, pathColumn, path);
      }
      long avatarColumn = columnInfo.j;
      String avatar = object.realmGet$avatar();
      if (avatar == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, avatarColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, avatarColumn, avatar);
      }
      long isSelectedColumn = columnInfo.k;
      Boolean isSelected = object.realmGet$isSelected();
      if (isSelected == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, isSelectedColumn);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, isSelectedColumn, isSelected);
      }
      try {
        // Passing true writes onto the row matched by the primary key. The finally block frees the
        // native builder whether or not the write succeeds.
        OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr, true, ignoreSameValues);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
      // This is the proxy made at 244, already bound to the row just updated.
      return realmObject;
    } else {
      i.b.c2.m_2 cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        return (ModelProfilePicture) cachedCopy;
      }
      // Create a new row through a native object builder and wrap it in a new proxy.
      Table table = realm.j.i(ModelProfilePicture.class);
      long columnCount = columnInfo.e;
      // The shared realm supplies both the native pointer for the write and the context needed to
      // wrap the new row.
      OsSharedRealm sharedRealm = table.c;
      long sharedRealmPtr = sharedRealm.getNativePtr();
      long tablePtr = table.a_4;
      long builderPtr = OsObjectBuilder.nativeCreateBuilder(columnCount + 1L);
      i.b.c2.g_2 nativeContext = sharedRealm.context;
      flags.contains(checkSameValuesFlag);
      long idColumn = columnInfo.f;
      Integer id = object.realmGet$id();
      if (id == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, idColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, idColumn, id.intValue());
      }
      long typeColumn = columnInfo.g;
      Integer type = object.realmGet$type();
      if (type == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, typeColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, typeColumn, type.intValue());
      }
      long imageIdColumn = columnInfo.h;
      Integer imageId = object.realmGet$imageId();
      if (imageId == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, imageIdColumn);
      } else {
        OsObjectBuilder.nativeAddInteger(builderPtr, imageIdColumn, imageId.intValue());
      }
      long pathColumn = columnInfo.i;
      String path = object.realmGet$path();
      if (path == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, pathColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, pathColumn, path);
      }
      long avatarColumn = columnInfo.j;
      String avatar = object.realmGet$avatar();
      if (avatar == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, avatarColumn);
      } else {
        OsObjectBuilder.nativeAddString(builderPtr, avatarColumn, avatar);
      }
      long isSelectedColumn = columnInfo.k;
      Boolean isSelected = object.realmGet$isSelected();
      if (isSelected == null) {
        OsObjectBuilder.nativeAddNull(builderPtr, isSelectedColumn);
      } else {
        OsObjectBuilder.nativeAddBoolean(builderPtr, isSelectedColumn, isSelected);
      }
      UncheckedRow row;
      try {
        // With update false, a new row is created from the builder's values; the returned native
        // pointer becomes an UncheckedRow for the proxy.
        long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr, false, false);
        row = new UncheckedRow(nativeContext, table, rowPtr);
      } finally {
        OsObjectBuilder.nativeDestroyBuilder(builderPtr);
      }
      // The column info comes from the schema's f lookup for this class after schema.a(), not from
      // the columnInfo argument. The context is filled, the proxy built, and the context cleared
      // in that order, as at 239–247.
      final i.b.a.c copyContext = (i.b.a.c) i.b.a.i_3.get();
      l0 schema = realm.j;
      schema.a();
      i.b.c2.c copyColumnInfo = schema.f.a(ModelProfilePicture.class);
      copyContext.a = realm;
      copyContext.b = row;
      copyContext.c = copyColumnInfo;
      copyContext.d = false;
      copyContext.e = Collections.emptyList();
      ModelProfilePicture copiedObject = new y1();
      copyContext.a();
      // The new proxy is cached so a later copy of the same source object within this cache
      // returns it.
      cache.put(object, (i.b.c2.m_2) copiedObject);
      return copiedObject;
    }
  }

  /**
   * Builds fresh column keys from the given schema; y1.a's constructor does the lookups.
   */
  public static y1.a e(OsSchemaInfo schemaInfo) {
    return new y1.a(schemaInfo);
  }

  /**
   * Writes one object and returns its row key. A proxy already in this realm's path returns its
   * own row key without writing. Otherwise the row with the same id is found or created and
   * recorded in the cache, and the columns are written. A null path or avatar is skipped, so the
   * row keeps its earlier string: an existing row with id 3 and path "a", given an object with id
   * 3 and a null path, still has path "a".
   */
  public static long i(z realm, ModelProfilePicture object, Map<f0,Long> cache) {
    if (object instanceof i.b.c2.m_2
        && ((i.b.c2.m_2) object).b().e != null
        && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
      return ((i.b.c2.m_2) object).b().c.q();
    }
    Table table = realm.j.i(ModelProfilePicture.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    y1.a columnInfo = (y1.a) schema.f.a(ModelProfilePicture.class);
    long pkColumnIndex = columnInfo.f;
    long rowIndex = -1L;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ModelProfilePicture) object).realmGet$id());
    }
    if (rowIndex == -1L) {
      // No row had this id, so one is created with the id already set, and the remaining columns
      // are filled below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((z1) object).realmGet$id());
    } else {
      Table.y(primaryKeyValue);
    }
    // The row key is cached before the columns are written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z1)object).realmGet$type(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z1)object).realmGet$imageId(), false);
    String realmGet$path = ((z1) object).realmGet$path();
    if (realmGet$path != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$path, false);
    }
    String realmGet$avatar = ((z1) object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$avatar, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((z1) object).realmGet$isSelected(), false);
    return rowIndex;
  }

  /**
   * Batch form of i. Objects already in the cache are skipped, so an object repeated in the
   * iterator is written once. Proxies from the same realm path only get their row key recorded.
   */
  public static void j(z realm, Iterator<? extends f0> objects, Map<f0,Long> cache) {
    Table table = realm.j.i(ModelProfilePicture.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    y1.a columnInfo = (y1.a) schema.f.a(ModelProfilePicture.class);
    long pkColumnIndex = columnInfo.f;
    ModelProfilePicture object = null;
    while (objects.hasNext()) {
      object = (ModelProfilePicture) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof i.b.c2.m_2
            && ((i.b.c2.m_2) object).b().e != null
            && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
          cache.put(object, ((i.b.c2.m_2) object).b().c.q());
          continue;
        }
        long rowIndex = -1L;
        Object primaryKeyValue = ((z1) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((z1) object).realmGet$id());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((z1) object).realmGet$id());
        } else {
          Table.y(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z1)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z1)object).realmGet$imageId(), false);
        String realmGet$path = ((z1) object).realmGet$path();
        if (realmGet$path != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$path, false);
        }
        String realmGet$avatar = ((z1) object).realmGet$avatar();
        if (realmGet$avatar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$avatar, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((z1) object).realmGet$isSelected(), false);
      }
    }
  }

  /**
   * Like i, but a null path or avatar is written as null, so the row ends up matching the object
   * in every column. When an existing row is found, Table.y is not called.
   */
  public static long k(z realm, ModelProfilePicture object, Map<f0,Long> cache) {
    if (object instanceof i.b.c2.m_2
        && ((i.b.c2.m_2) object).b().e != null
        && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
      return ((i.b.c2.m_2) object).b().c.q();
    }
    Table table = realm.j.i(ModelProfilePicture.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    y1.a columnInfo = (y1.a) schema.f.a(ModelProfilePicture.class);
    long pkColumnIndex = columnInfo.f;
    long rowIndex = -1L;
    Object primaryKeyValue = ((z1) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((z1) object).realmGet$id());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((z1) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z1)object).realmGet$type(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z1)object).realmGet$imageId(), false);
    String realmGet$path = ((z1) object).realmGet$path();
    if (realmGet$path != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$path, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$avatar = ((z1) object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$avatar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((z1) object).realmGet$isSelected(), false);
    return rowIndex;
  }

  /**
   * Batch form of k, with the same cache skip and same-realm shortcut as j and null writes for
   * path and avatar.
   */
  public static void l(z realm, Iterator<? extends f0> objects, Map<f0,Long> cache) {
    Table table = realm.j.i(ModelProfilePicture.class);
    long tableNativePtr = table.a_4;
    l0 schema = realm.j;
    schema.a();
    y1.a columnInfo = (y1.a) schema.f.a(ModelProfilePicture.class);
    long pkColumnIndex = columnInfo.f;
    ModelProfilePicture object = null;
    while (objects.hasNext()) {
      object = (ModelProfilePicture) objects.next();
      if(!cache.containsKey(object)){
        if (object instanceof i.b.c2.m_2
            && ((i.b.c2.m_2) object).b().e != null
            && ((i.b.c2.m_2) object).b().e.b.c_3.equals(realm.b.c_3)) {
          cache.put(object, ((i.b.c2.m_2) object).b().c.q());
          continue;
        }
        long rowIndex = -1L;
        Object primaryKeyValue = ((z1) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((z1) object).realmGet$id());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((z1) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((z1)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((z1)object).realmGet$imageId(), false);
        String realmGet$path = ((z1) object).realmGet$path();
        if (realmGet$path != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$path, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$avatar = ((z1) object).realmGet$avatar();
        if (realmGet$avatar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$avatar, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((z1) object).realmGet$isSelected(), false);
      }
    }
  }

  /**
   * Returns null once currentDepth passes maxDepth. The cache maps each source to the depth it was
   * reached at and its copy. Example: first reached at depth 2, then at depth 1, the same copy is
   * refilled and its depth set to 1; reached again at depth 2, it is returned untouched.
   */
  public static ModelProfilePicture f(ModelProfilePicture realmObject, int currentDepth, int maxDepth, Map<f0, i.b.c2.m_2.a<f0>> cache) {
    if (currentDepth > maxDepth) {
      return null;
    }
    i.b.c2.m_2.a<f0> cachedObject = cache.get(realmObject);
    ModelProfilePicture unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ModelProfilePicture();
      // The new copy is cached before its fields are set.
      cache.put(realmObject, new i.b.c2.m_2.a<f0>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object, or refill it because it was reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ModelProfilePicture) cachedObject.b;
      } else {
        unmanagedObject = (ModelProfilePicture) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // All six values are read through the source's getters and set on the plain
    // ModelProfilePicture, so the copy holds plain values with no row behind it.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$type(realmObject.realmGet$type());
    unmanagedObject.realmSet$imageId(realmObject.realmGet$imageId());
    unmanagedObject.realmSet$path(realmObject.realmGet$path());
    unmanagedObject.realmSet$avatar(realmObject.realmGet$avatar());
    unmanagedObject.realmSet$isSelected(realmObject.realmGet$isSelected());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // The getters are skipped entirely when h0.isValid(this) fails.
    if (!h0.isValid(this)) {
      return "Invalid object";
    }
    // Example output: ModelProfilePicture =
    // proxy[{id:1},{type:2},{imageId:3},{path:null},{avatar:x},{isSelected:false}], with null
    // strings printed as the word null.
    StringBuilder stringBuilder = new StringBuilder("ModelProfilePicture = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{imageId:");
    stringBuilder.append(realmGet$imageId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{path:");
    stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatar:");
    stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSelected:");
    stringBuilder.append(realmGet$isSelected());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public x<?> b() {
    return b;
  }

  @Override
  public int hashCode() {
    // Built from the same three values that equals compares, so equal proxies get equal hashes.
    // The long row key is folded to an int by XOR of its high and low halves; row key 5 gives 5.
    String realmName = b.e.b.c_3;
    String tableName = b.c.h().m();
    long rowIndex = b.c.q();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another y1 can be equal, never a plain ModelProfilePicture, even with the same field
    // values.
    if (o == null || y1.class != o.getClass()) return false;

    y1 aModelProfilePicture = (y1)o;

    // Two proxies are equal when their realms have the same c_3 path, their rows' tables have the
    // same name, and the row keys match. Two proxies for one row are therefore equal.
    String path = b.e.b.c_3;
    String otherPath = aModelProfilePicture.b.e.b.c_3;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.c.h().m();
    String otherTableName = aModelProfilePicture.b.c.h().m();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.c.q() != aModelProfilePicture.b.c.q()) return false;

    return true;
  }

  /**
   * Holds the column key for each field (f to k, in schema order) plus e, the value later used to
   * size the native builder in d.
   */
  public static final class a extends i.b.c2.c {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;

    public a(OsSchemaInfo schemaInfo) {
      // The 6 here matches the number of columns looked up below.
      super(6, true);
      // The string must match the name used in the static schema at 42.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ModelProfilePicture");
      this.f = a("id", "id", objectSchemaInfo);
      this.g = a("type", "type", objectSchemaInfo);
      this.h = a("imageId", "imageId", objectSchemaInfo);
      this.i = a("path", "path", objectSchemaInfo);
      this.j = a("avatar", "avatar", objectSchemaInfo);
      this.k = a("isSelected", "isSelected", objectSchemaInfo);
      this.e = objectSchemaInfo.a();
    }

    @Override
    public final void b(i.b.c2.c rawSrc, i.b.c2.c rawDst) {
      final y1.a src = (y1.a) rawSrc;
      final y1.a dst = (y1.a) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.e = src.e;
    }
  }
}
