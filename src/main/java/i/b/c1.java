/*
 * Backs ModelCourse objects with one row of the "ModelCourse" table. Each realmGet$/realmSet$
 * override reads or writes one column of the row held in the ProxyState b, using column indexes
 * cached in the nested ColumnInfo a. The static block declares the eleven columns, and e builds
 * the index holder from a schema. The static helpers move data between plain ModelCourse objects
 * and the table: f makes an unmanaged copy down to a depth limit, d copies into a Realm through
 * OsObjectBuilder, and i, j, k and l write rows through native Table calls, finding or creating
 * each row by uriKey. Every copy or write helper takes a caller-supplied cache map, which it also
 * passes down while handling the nested ModelSubtopic list, so an object met twice maps to one
 * copy or row.
 */
package i.b;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import app.model.realm.BaseRealm;
import io.realm.ImportFlag;
import app.model.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import app.model.realm.RealmList;
import app.model.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class c1 extends ModelCourse
        implements RealmObjectProxy, d1 {

    /**
     * Holds one column index per ModelCourse column: f is uriKey, g topicName, h sequence, i tag,
     * j languageId, k modelSubtopics, l iconName, m visited, n learning, o courseDuration and p
     * ongoingSubtopic. The field e holds the value objectSchemaInfo.a() returns, which d passes to
     * every OsObjectBuilder it creates.
     */
    public static final class a extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;

        public a(OsSchemaInfo schemaInfo) {
            // The 11 matches the number of columns declared in the static block. Each a(...) call
            // is given a column name from the "ModelCourse" schema entry, so a renamed or added
            // column must change here and in the static block together.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ModelCourse");
            this.f = a("uriKey", "uriKey", objectSchemaInfo);
            this.g = a("topicName", "topicName", objectSchemaInfo);
            this.h = a("sequence", "sequence", objectSchemaInfo);
            this.i = a("tag", "tag", objectSchemaInfo);
            this.j = a("languageId", "languageId", objectSchemaInfo);
            this.k = a("modelSubtopics", "modelSubtopics", objectSchemaInfo);
            this.l = a("iconName", "iconName", objectSchemaInfo);
            this.m = a("visited", "visited", objectSchemaInfo);
            this.n = a("learning", "learning", objectSchemaInfo);
            this.o = a("courseDuration", "courseDuration", objectSchemaInfo);
            this.p = a("ongoingSubtopic", "ongoingSubtopic", objectSchemaInfo);
            this.e = objectSchemaInfo.a();
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            c1.a src = (c1.a) rawSrc;
            c1.a dst = (c1.a) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.e = src.e;
        }
    }

    /**
     * Column indexes for this proxy, taken from the per-thread context in c(). Every accessor
     * takes its column index from here.
     */
    public c1.a a_4;
    /**
     * Binds this object to its realm (b.e) and its row (b.c). It is filled by c(), and every
     * accessor, as well as equals, hashCode and the static helpers, reaches the data through it.
     */
    public ProxyState<ModelCourse> b;
    /**
     * The modelSubtopics list view, built by the first realmGet$modelSubtopics call and returned
     * unchanged by later calls.
     */
    public RealmList<ModelSubtopic> c;
    /**
     * Schema entry for the ModelCourse table, assigned once in the static block.
     */
    public static final OsObjectSchemaInfo d;

    public c1() {
        b.c();
    }

    @Override
    public void c() {
        if (b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.i_3.get();
        a_4 = (c1.a) context.c;

        ProxyState<ModelCourse> proxyState = new ProxyState<ModelCourse>(this);
        b = proxyState;
        // The realm and row go into e and c, and the context's d and e become b.f and b.g, which
        // the setters test. A proxy built by d therefore has b.f false and an empty b.g.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public String realmGet$uriKey() {
        b.e.e();
        return (java.lang.String) b.c.w(a_4.f);
    }

    /**
     * The key column cannot be rewritten. When b.b is set, the call is ignored; otherwise it
     * throws RealmException after the realm check, even when value equals the current key.
     */
    public void realmSet$uriKey(String value) {
        if (b.b) {
            return;
        }
        b.e.e();
        throw new io.realm.exceptions.RealmException("Primary key field 'uriKey' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$topicName() {
        b.e.e();
        return (java.lang.String) b.c.w(a_4.g);
    }

    public void realmSet$topicName(String value) {
        // When b.b is set, the write is skipped unless b.f is also set, and it then goes through
        // row.h() at the row index q() instead of through the row itself. Otherwise, null clears
        // the column with k, and any other value is stored with f. The other scalar setters follow
        // the same two paths.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.g, row.q(), true);
            } else {
                row.h().x(a_4.g, row.q(), value, true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.g);
        } else {
            b.c.f(a_4.g, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$sequence() {
        b.e.e();
        // Integer columns may hold null. When E reports a null cell, the getter returns null
        // rather than 0; otherwise it returns the value from v cast to int.
        if (b.c.E(a_4.h)) {
            return null;
        }
        return (int) b.c.v(a_4.h);
    }

    public void realmSet$sequence(Integer value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.h, row.q(), true);
            } else {
                // value is unboxed with intValue here, so only non-null values reach this call.
                // Null takes the w path above.
                row.h().v(a_4.h, row.q(), value.intValue(), true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.h);
        } else {
            b.c.A(a_4.h, value.intValue());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tag() {
        b.e.e();
        return (java.lang.String) b.c.w(a_4.i);
    }

    public void realmSet$tag(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.i, row.q(), true);
            } else {
                row.h().x(a_4.i, row.q(), value, true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.i);
        } else {
            b.c.f(a_4.i, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$languageId() {
        b.e.e();
        if (b.c.E(a_4.j)) {
            return null;
        }
        return (int) b.c.v(a_4.j);
    }

    public void realmSet$languageId(Integer value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.j, row.q(), true);
            } else {
                row.h().v(a_4.j, row.q(), value.intValue(), true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.j);
        } else {
            b.c.A(a_4.j, value.intValue());
        }
    }

    /**
     * The first call wraps the row's list (z on column k) together with the owning realm, and
     * stores it in c. Later calls return that same object without reading the row again.
     */
    public RealmList<ModelSubtopic> realmGet$modelSubtopics() {
        b.e.e();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.c.z(a_4.k);
            c = new RealmList<ModelSubtopic>(ModelSubtopic.class, osList, b.e);
            return c;
        }
    }

    public void realmSet$modelSubtopics(RealmList<ModelSubtopic> value) {
        // When b.b is set, the call is ignored unless b.f is set, and ignored if b.g lists
        // "modelSubtopics". Otherwise, a value for which l() is false is rebuilt: null and managed
        // items are kept as they are, and every other item is replaced by realm.D(item).
        if (b.b) {
            if (!b.f) {
                return;
            }

            if (b.g.contains("modelSubtopics")) {
                return;
            }
            if (value != null && !value.l()) {
                // The owning realm held in b.e is cast to Realm here, since D is called on a
                // Realm.
                Realm realm = (Realm) b.e;
                RealmList<ModelSubtopic> original = value;
                value = new RealmList<ModelSubtopic>();
                for (ModelSubtopic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.D(item));
                    }
                }
            }
        }

        b.e.e();
        OsList osList = b.c.z(a_4.k);
        // Same-size lists are overwritten slot by slot with b(i, rowIndex); any other case empties
        // the stored list and appends each item. For example, with 3 stored entries, a 3-item
        // value gives three in-place writes. A 2-item value clears the 3 and adds 2, and a null
        // value only clears.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // b.a(linkedObject) is called on each item before its row index is read from the
                // item's own proxy state. Each item must be a RealmObjectProxy, or the cast throws
                // ClassCastException.
                b.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).b().c.q());
            }
        } else {
            // A static native call on the list's a handle, removing every entry before the appends
            // below.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                b.a(linkedObject);
                OsList.nativeAddRow(osList.a, ((RealmObjectProxy) linkedObject).b().c.q());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$iconName() {
        b.e.e();
        return (java.lang.String) b.c.w(a_4.l);
    }

    public void realmSet$iconName(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.l, row.q(), true);
            } else {
                row.h().x(a_4.l, row.q(), value, true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.l);
        } else {
            b.c.f(a_4.l, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$visited() {
        b.e.e();
        return (boolean) b.c.s(a_4.m);
    }

    public void realmSet$visited(boolean value) {
        // Same two paths as the string setters, but with no null case because the value is a
        // primitive.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            row.h().t(a_4.m, row.q(), value, true);
            return;
        }
        b.e.e();
        b.c.o(a_4.m, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$learning() {
        b.e.e();
        return (boolean) b.c.s(a_4.n);
    }

    public void realmSet$learning(boolean value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            row.h().t(a_4.n, row.q(), value, true);
            return;
        }
        b.e.e();
        b.c.o(a_4.n, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$courseDuration() {
        b.e.e();
        if (b.c.E(a_4.o)) {
            return null;
        }
        return (int) b.c.v(a_4.o);
    }

    public void realmSet$courseDuration(Integer value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.o, row.q(), true);
            } else {
                row.h().v(a_4.o, row.q(), value.intValue(), true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.o);
        } else {
            b.c.A(a_4.o, value.intValue());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ongoingSubtopic() {
        b.e.e();
        return (java.lang.String) b.c.w(a_4.p);
    }

    public void realmSet$ongoingSubtopic(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            final io.realm.internal.Row row = b.c;
            if (value == null) {
                row.h().w(a_4.p, row.q(), true);
            } else {
                row.h().x(a_4.p, row.q(), value, true);
            }
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.k(a_4.p);
        } else {
            b.c.f(a_4.p, value);
        }
    }

    static {
        // Declares the eleven columns in the same order as the indexes in c1.a. uriKey alone gets
        // true for the first two flags, and it is the column the copy and write helpers use to
        // find rows. modelSubtopics is a list column linked to "ModelSubtopic", and only visited
        // and learning get true for the last flag.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ModelCourse", 11, 0);
        builder.b("uriKey", RealmFieldType.STRING, true, true, false);
        builder.b("topicName", RealmFieldType.STRING, false, false, false);
        builder.b("sequence", RealmFieldType.INTEGER, false, false, false);
        builder.b("tag", RealmFieldType.STRING, false, false, false);
        builder.b("languageId", RealmFieldType.INTEGER, false, false, false);
        builder.a("modelSubtopics", RealmFieldType.LIST, "ModelSubtopic");
        builder.b("iconName", RealmFieldType.STRING, false, false, false);
        builder.b("visited", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("learning", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("courseDuration", RealmFieldType.INTEGER, false, false, false);
        builder.b("ongoingSubtopic", RealmFieldType.STRING, false, false, false);
        d = builder.d();
    }

    /**
     * Builds a new column-index holder from the given schema; nothing is cached between calls.
     */
    public static c1.a e(OsSchemaInfo schemaInfo) {
        return new c1.a(schemaInfo);
    }

    /**
     * Makes an unmanaged ModelCourse holding the same values as realmObject, copying
     * modelSubtopics only while currentDepth is below maxDepth. Returns null when currentDepth
     * already exceeds maxDepth. cache maps each source object to its copy and the shallowest depth
     * at which it was copied, so an object met twice yields one copy and a loop ends.
     */
    public static ModelCourse f(ModelCourse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModelCourse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ModelCourse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is. One made deeper is
            // refilled here and its depth lowered. Example: cached at depth 2 and met again at
            // depth 1 gives 1 >= 2 false, so its fields and list are copied again one level
            // further. Met at depth 3, it is returned unchanged.
            if (currentDepth >= cachedObject.a){
                return (ModelCourse) cachedObject.b;
            }
            unmanagedObject = (ModelCourse) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$uriKey(realmObject.realmGet$uriKey());
        unmanagedObject.realmSet$topicName(realmObject.realmGet$topicName());
        unmanagedObject.realmSet$sequence(realmObject.realmGet$sequence());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        unmanagedObject.realmSet$languageId(realmObject.realmGet$languageId());
        // At the depth limit the list is set to null instead of being copied. For example, f(x, 0,
        // 0, cache) copies every scalar column of x but leaves modelSubtopics null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$modelSubtopics(null);
        } else {
            RealmList<ModelSubtopic> managedmodelSubtopicsList = realmObject.realmGet$modelSubtopics();
            RealmList<ModelSubtopic> unmanagedmodelSubtopicsList = new RealmList<ModelSubtopic>();
            // The empty list is attached before it is filled. Whatever h1.f returns for each item,
            // at depth currentDepth + 1, is appended in source order.
            unmanagedObject.realmSet$modelSubtopics(unmanagedmodelSubtopicsList);
            int nextDepth = currentDepth + 1;
            int size = managedmodelSubtopicsList.size();
            for (int i = 0; i < size; i++) {
                ModelSubtopic item = managedmodelSubtopicsList.get(i);
                ModelSubtopic proxyitems = h1.f(item, nextDepth, maxDepth, cache);
                unmanagedmodelSubtopicsList.add(proxyitems);
            }
        }
        unmanagedObject.realmSet$iconName(realmObject.realmGet$iconName());
        unmanagedObject.realmSet$visited(realmObject.realmGet$visited());
        unmanagedObject.realmSet$learning(realmObject.realmGet$learning());
        unmanagedObject.realmSet$courseDuration(realmObject.realmGet$courseDuration());
        unmanagedObject.realmSet$ongoingSubtopic(realmObject.realmGet$ongoingSubtopic());
        return unmanagedObject;
    }

    /**
     * Copies object into realm and returns the managed result. An object already tied to a realm
     * with the same c_3 string comes back unchanged, one tied to a realm whose a_4 differs causes
     * IllegalArgumentException, and one already in cache returns its cached copy. With update
     * true, a row found by uriKey has every column rewritten through OsObjectBuilder. Otherwise a
     * new row is built, wrapped in a c1, cached, and then its subtopics are copied in.
     */
    public static ModelCourse d(Realm realm, c1.a columnInfo, ModelCourse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().e != null) {
                BaseRealm otherRealm = cachedRealmObject.b().e;
                // a_4 is compared first, so an object from a realm with a different a_4 is
                // rejected before the c_3 test could return it as is.
                if (otherRealm.a_4 != realm.a_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.b.c_3.equals(realm.b.c_3)) {
                    // Same c_3 string: the object already lives in this realm, so nothing is
                    // copied.
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.i_3.get();
        RealmObjectProxy cachedObject = cache.get(object);
        // A hit here ends the call before any table lookup, so the same source object passed twice
        // with one cache gets one result.
        if (cachedObject != null) {
            return (ModelCourse) cachedObject;
        }

        ModelCourse realmObject = null;
        boolean canUpdate = update;
        // A null uriKey is looked up with e and a non-null one with f. No match turns canUpdate
        // off, so the object is inserted as a new row instead.
        if (canUpdate) {
            Table table = realm.j.i(ModelCourse.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.realmGet$uriKey();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.e(pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.o(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The per-thread context is filled with realm, row and column info just before
                    // new c1(), which is how the new proxy gets its row. The finally resets the
                    // context with a() even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new c1();
                    // The proxy is cached before any column is written, so any later lookup of
                    // object in cache during this call, including while its subtopics are copied,
                    // gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.j.i(ModelCourse.class);
            // Every column is queued in the builder before builder.n() is called. Subtopics come
            // from cache, or are copied through h1.d with update true.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.h(columnInfo.f, object.realmGet$uriKey());
            builder.h(columnInfo.g, object.realmGet$topicName());
            builder.b(columnInfo.h, object.realmGet$sequence());
            builder.h(columnInfo.i, object.realmGet$tag());
            builder.b(columnInfo.j, object.realmGet$languageId());
            // Build the linked list from cached or newly copied items
            RealmList<ModelSubtopic> managedmodelSubtopicsList = object.realmGet$modelSubtopics();
            if (managedmodelSubtopicsList != null) {
                RealmList<ModelSubtopic> modelSubtopicsRealmList = new RealmList<ModelSubtopic>();
                for (int i = 0; i < managedmodelSubtopicsList.size(); i++) {
                    ModelSubtopic modelSubtopicsItem = managedmodelSubtopicsList.get(i);
                    // Each item is looked up in cache first, so a subtopic already handled during
                    // this call is reused rather than passed to h1.d again.
                    ModelSubtopic cachemodelSubtopics = (ModelSubtopic) cache.get(modelSubtopicsItem);
                    if (cachemodelSubtopics != null) {
                        modelSubtopicsRealmList.add(cachemodelSubtopics);
                    } else {
                        realm.j.a();
                        modelSubtopicsRealmList.add(h1.d(realm, (h1.a) realm.j.f.a(ModelSubtopic.class), modelSubtopicsItem, true, cache, flags));
                    }
                }
                builder.g(columnInfo.k, modelSubtopicsRealmList);
            } else {
                // A null source list is passed to the builder as an empty RealmList rather than
                // null.
                builder.g(columnInfo.k, new RealmList<ModelSubtopic>());
            }
            builder.h(columnInfo.l, object.realmGet$iconName());
            builder.a(columnInfo.m, object.realmGet$visited());
            builder.a(columnInfo.n, object.realmGet$learning());
            builder.b(columnInfo.o, object.realmGet$courseDuration());
            builder.h(columnInfo.p, object.realmGet$ongoingSubtopic());

            builder.n();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (ModelCourse) cachedCopy;
            } else {
                Table table = realm.j.i(ModelCourse.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

                // Add all non-"object reference" fields
                builder.h(columnInfo.f, object.realmGet$uriKey());
                builder.h(columnInfo.g, object.realmGet$topicName());
                builder.b(columnInfo.h, object.realmGet$sequence());
                builder.h(columnInfo.i, object.realmGet$tag());
                builder.b(columnInfo.j, object.realmGet$languageId());
                builder.h(columnInfo.l, object.realmGet$iconName());
                builder.a(columnInfo.m, object.realmGet$visited());
                builder.a(columnInfo.n, object.realmGet$learning());
                builder.b(columnInfo.o, object.realmGet$courseDuration());
                builder.h(columnInfo.p, object.realmGet$ongoingSubtopic());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.k();
                // The same per-thread context is loaded with the new row and the column info
                // looked up again for ModelCourse, then reset with a() right after new c1().
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.i_3.get();
                realm.j.a();
                ColumnInfo copyColumnInfo = realm.j.f.a(ModelCourse.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = copyColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                c1 realmObjectCopy = new c1();
                realmObject = realmObjectCopy;
                copyContext.a();
                cache.put(object, realmObjectCopy);

                RealmList<ModelSubtopic> managedmodelSubtopicsList = object.realmGet$modelSubtopics();
                if (managedmodelSubtopicsList != null) {
                    // The new proxy's list is cleared before items are added. Cached items are
                    // reused, and the others go through h1.d with the caller's update flag, which
                    // may be true here when no row matched the key.
                    RealmList<ModelSubtopic> modelSubtopicsRealmList = realmObjectCopy.realmGet$modelSubtopics();
                    modelSubtopicsRealmList.clear();
                    for (int i = 0; i < managedmodelSubtopicsList.size(); i++) {
                        ModelSubtopic modelSubtopicsItem = managedmodelSubtopicsList.get(i);
                        ModelSubtopic cachemodelSubtopics = (ModelSubtopic) cache.get(modelSubtopicsItem);
                        if (cachemodelSubtopics != null) {
                            modelSubtopicsRealmList.add(cachemodelSubtopics);
                        } else {
                            realm.j.a();
                            modelSubtopicsRealmList.add(h1.d(realm, (h1.a) realm.j.f.a(ModelSubtopic.class), modelSubtopicsItem, update, cache, flags));
                        }
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into realm through native Table calls and returns its row index. An object
     * already tied to a realm with the same c_3 string returns its own row index, and nothing is
     * written. Otherwise the row is found by uriKey, or created with that key when none matches.
     * Scalar columns are set, and cached or newly written subtopic rows are appended to its list.
     */
    public static long i(Realm realm, ModelCourse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.b.c_3.equals(realm.b.c_3)) {
            return ((RealmObjectProxy) object).b().c.q();
        }
        Table table = realm.j.i(ModelCourse.class);
        long tableNativePtr = table.a_4;
        realm.j.a();
        c1.a columnInfo = (c1.a) realm.j.f.a(ModelCourse.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$uriKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only on a miss. When a row already holds the key, the key is passed
        // to Table.y instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.y(primaryKeyValue);
        }
        // Cached before the list is walked, so any lookup of object during the nested writes gets
        // this row index instead of writing it again.
        cache.put(object, rowIndex);
        // Only non-null values are written. For a row that already held data, a null here leaves
        // the stored value in place.
        String realmGet$topicName = object.realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$topicName, false);
        }

        Number realmGet$sequence = object.realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$sequence.longValue(), false);
        }

        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
        }

        Number realmGet$languageId = object.realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$languageId.longValue(), false);
        }

        RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
        // Items are appended to the row's list without clearing it first. Each item uses its
        // cached row index, or else the value h1.i returns for it.
        if (modelSubtopicsList != null) {
            OsList modelSubtopicsOsList = new OsList(table.o(rowIndex), columnInfo.k);
            for (ModelSubtopic modelSubtopicsItem : modelSubtopicsList) {
                Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                if (cacheItemIndexmodelSubtopics == null) {
                    cacheItemIndexmodelSubtopics = h1.i(realm, modelSubtopicsItem, cache);
                }
                OsList.nativeAddRow(modelSubtopicsOsList.a, cacheItemIndexmodelSubtopics);
            }
        }

        String realmGet$iconName = object.realmGet$iconName();
        if (realmGet$iconName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$iconName, false);
        }

        // Booleans have no null case, so both are written every time, replacing whatever the row
        // held.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$learning(), false);
        Number realmGet$courseDuration = object.realmGet$courseDuration();
        if (realmGet$courseDuration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, realmGet$courseDuration.longValue(), false);
        }

        String realmGet$ongoingSubtopic = object.realmGet$ongoingSubtopic();
        if (realmGet$ongoingSubtopic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$ongoingSubtopic, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as i for each object from the iterator, but looks up the table, native
     * pointer and column info once for the whole batch. Objects already in cache are skipped.
     * Objects tied to a realm with the same c_3 string only have their own row index cached.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.j.i(ModelCourse.class);
        long tableNativePtr = table.a_4;
        realm.j.a();
        c1.a columnInfo = (c1.a) realm.j.f.a(ModelCourse.class);
        long pkColumnIndex = columnInfo.f;
        ModelCourse object = null;
        while (objects.hasNext()) {
            object = (ModelCourse) objects.next();
            // Because cache is checked first, an object that appears twice in the iterator, or was
            // already written earlier with the same cache, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already in this realm writes nothing. Its own row index is cached so later
            // lookups during the batch find it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.b.c_3.equals(realm.b.c_3)) {
                cache.put(object, ((RealmObjectProxy) object).b().c.q());
                continue;
            }
            String primaryKeyValue = object.realmGet$uriKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.y(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$topicName = object.realmGet$topicName();
            if (realmGet$topicName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$topicName, false);
            }

            Number realmGet$sequence = object.realmGet$sequence();
            if (realmGet$sequence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$sequence.longValue(), false);
            }

            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
            }

            Number realmGet$languageId = object.realmGet$languageId();
            if (realmGet$languageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$languageId.longValue(), false);
            }

            RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
            if (modelSubtopicsList != null) {
                OsList modelSubtopicsOsList = new OsList(table.o(rowIndex), columnInfo.k);
                for (ModelSubtopic modelSubtopicsItem : modelSubtopicsList) {
                    Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                    if (cacheItemIndexmodelSubtopics == null) {
                        cacheItemIndexmodelSubtopics = h1.i(realm, modelSubtopicsItem, cache);
                    }
                    OsList.nativeAddRow(modelSubtopicsOsList.a, cacheItemIndexmodelSubtopics);
                }
            }

            String realmGet$iconName = object.realmGet$iconName();
            if (realmGet$iconName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$iconName, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$learning(), false);
            Number realmGet$courseDuration = object.realmGet$courseDuration();
            if (realmGet$courseDuration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, realmGet$courseDuration.longValue(), false);
            }

            String realmGet$ongoingSubtopic = object.realmGet$ongoingSubtopic();
            if (realmGet$ongoingSubtopic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$ongoingSubtopic, false);
            }
        }
    }

    /**
     * Like i, but makes the row match object exactly: nulls are written with nativeSetNull instead
     * of being skipped, and a row found by uriKey is reused with no further call. The subtopic
     * list is replaced rather than appended to, with uncached items written through h1.k.
     */
    public static long k(Realm realm, ModelCourse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.b.c_3.equals(realm.b.c_3)) {
            return ((RealmObjectProxy) object).b().c.q();
        }
        Table table = realm.j.i(ModelCourse.class);
        long tableNativePtr = table.a_4;
        realm.j.a();
        c1.a columnInfo = (c1.a) realm.j.f.a(ModelCourse.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$uriKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$topicName = object.realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$topicName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        Number realmGet$sequence = object.realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$sequence.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        Number realmGet$languageId = object.realmGet$languageId();
        if (realmGet$languageId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$languageId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        // The OsList is opened on the row before the null test, because a null source list still
        // empties the stored list in the else branch.
        OsList modelSubtopicsOsList = new OsList(table.o(rowIndex), columnInfo.k);
        RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
        // Equal sizes overwrite each slot in place; otherwise the list is emptied and refilled.
        // Example: stored [r1, r2] with two items gives two b(i, ...) writes, three items clear
        // both and add three, and a null list clears the stored one and adds nothing.
        if (modelSubtopicsList != null && modelSubtopicsList.size() == modelSubtopicsOsList.c()) {
            int objects = modelSubtopicsList.size();
            for (int i = 0; i < objects; i++) {
                ModelSubtopic modelSubtopicsItem = modelSubtopicsList.get(i);
                Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                if (cacheItemIndexmodelSubtopics == null) {
                    cacheItemIndexmodelSubtopics = h1.k(realm, modelSubtopicsItem, cache);
                }
                modelSubtopicsOsList.b(i, cacheItemIndexmodelSubtopics);
            }
        } else {
            OsList.nativeRemoveAll(modelSubtopicsOsList.a);
            if (modelSubtopicsList != null) {
                for (ModelSubtopic modelSubtopicsItem : modelSubtopicsList) {
                    Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                    if (cacheItemIndexmodelSubtopics == null) {
                        cacheItemIndexmodelSubtopics = h1.k(realm, modelSubtopicsItem, cache);
                    }
                    OsList.nativeAddRow(modelSubtopicsOsList.a, cacheItemIndexmodelSubtopics);
                }
            }
        }

        String realmGet$iconName = object.realmGet$iconName();
        if (realmGet$iconName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$iconName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        // Both booleans are written unconditionally, as in i, since a primitive cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$learning(), false);
        Number realmGet$courseDuration = object.realmGet$courseDuration();
        if (realmGet$courseDuration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, realmGet$courseDuration.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }

        String realmGet$ongoingSubtopic = object.realmGet$ongoingSubtopic();
        if (realmGet$ongoingSubtopic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$ongoingSubtopic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of k, with the same skip rules as j: cached objects are passed over, and objects
     * already in this realm only have their row index cached. Each other object gets every column
     * written, nulls included, and a replaced subtopic list.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.j.i(ModelCourse.class);
        long tableNativePtr = table.a_4;
        realm.j.a();
        c1.a columnInfo = (c1.a) realm.j.f.a(ModelCourse.class);
        long pkColumnIndex = columnInfo.f;
        ModelCourse object = null;
        while (objects.hasNext()) {
            object = (ModelCourse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Same realm test as in k. A match records the object's own row index and moves on
            // without writing.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().e != null && ((RealmObjectProxy) object).b().e.b.c_3.equals(realm.b.c_3)) {
                cache.put(object, ((RealmObjectProxy) object).b().c.q());
                continue;
            }
            String primaryKeyValue = object.realmGet$uriKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$topicName = object.realmGet$topicName();
            if (realmGet$topicName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$topicName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }

            Number realmGet$sequence = object.realmGet$sequence();
            if (realmGet$sequence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$sequence.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }

            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }

            Number realmGet$languageId = object.realmGet$languageId();
            if (realmGet$languageId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$languageId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }

            OsList modelSubtopicsOsList = new OsList(table.o(rowIndex), columnInfo.k);
            RealmList<ModelSubtopic> modelSubtopicsList = object.realmGet$modelSubtopics();
            if (modelSubtopicsList != null && modelSubtopicsList.size() == modelSubtopicsOsList.c()) {
                int objectsSize = modelSubtopicsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    ModelSubtopic modelSubtopicsItem = modelSubtopicsList.get(i);
                    Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                    if (cacheItemIndexmodelSubtopics == null) {
                        cacheItemIndexmodelSubtopics = h1.k(realm, modelSubtopicsItem, cache);
                    }
                    modelSubtopicsOsList.b(i, cacheItemIndexmodelSubtopics);
                }
            } else {
                OsList.nativeRemoveAll(modelSubtopicsOsList.a);
                if (modelSubtopicsList != null) {
                    for (ModelSubtopic modelSubtopicsItem : modelSubtopicsList) {
                        Long cacheItemIndexmodelSubtopics = cache.get(modelSubtopicsItem);
                        if (cacheItemIndexmodelSubtopics == null) {
                            cacheItemIndexmodelSubtopics = h1.k(realm, modelSubtopicsItem, cache);
                        }
                        OsList.nativeAddRow(modelSubtopicsOsList.a, cacheItemIndexmodelSubtopics);
                    }
                }
            }

            String realmGet$iconName = object.realmGet$iconName();
            if (realmGet$iconName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$iconName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$visited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$learning(), false);
            Number realmGet$courseDuration = object.realmGet$courseDuration();
            if (realmGet$courseDuration != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, realmGet$courseDuration.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }

            String realmGet$ongoingSubtopic = object.realmGet$ongoingSubtopic();
            if (realmGet$ongoingSubtopic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$ongoingSubtopic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
        }
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || c1.class != o.getClass()) return false;

        c1 aCourse = (c1)o;

        // Reads the other object's proxy state directly, so both objects must have b set before
        // equals is called.
        String path = b.e.b.c_3;
        String otherPath = aCourse.b.e.b.c_3;
        // Null-safe: two null strings count as equal, while one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.c.h().m();
        String otherTableName = aCourse.b.c.h().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test compares row indexes, so two proxies on the same row of the same table in
        // the same realm are equal.
        return b.c.q() == aCourse.b.c.q();
    }

    @Override
    public int hashCode() {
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
    public String toString() {
        // An object that RealmObject.isValid rejects prints "Invalid object" without touching any
        // column. Otherwise, each column is printed as {name:value} in schema order, with nulls
        // shown as "null".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModelCourse = proxy[");
        stringBuilder.append("{uriKey:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each read runs the realm check again.
        stringBuilder.append(realmGet$uriKey() != null ? realmGet$uriKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicName:");
        stringBuilder.append(realmGet$topicName() != null ? realmGet$topicName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(realmGet$sequence() != null ? realmGet$sequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageId:");
        stringBuilder.append(realmGet$languageId() != null ? realmGet$languageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modelSubtopics:");
        // The subtopic list is shown only by its size, for example RealmList<ModelSubtopic>[3],
        // not by its items.
        stringBuilder.append("RealmList<ModelSubtopic>[").append(realmGet$modelSubtopics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconName:");
        stringBuilder.append(realmGet$iconName() != null ? realmGet$iconName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visited:");
        stringBuilder.append(realmGet$visited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learning:");
        stringBuilder.append(realmGet$learning());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{courseDuration:");
        stringBuilder.append(realmGet$courseDuration() != null ? realmGet$courseDuration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ongoingSubtopic:");
        stringBuilder.append(realmGet$ongoingSubtopic() != null ? realmGet$ongoingSubtopic() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
