/*
 * Routes generic persistence operations for a fixed set of 21 model classes to static methods of
 * one paired class per model class, using if/else chains that compare a Class object exactly
 * against each model class in a fixed order. When an object is passed in, its class comes from
 * getClass(), or from getSuperclass() when the object is an m_2 instance, so a plain model object
 * and an m_2 subclass of it resolve to the same model class. Every chain ends by throwing what
 * n_2.f(clazz) returns, so a class outside the set never falls through silently. The class set,
 * the schema map, the name strings and all the chains list the same 21 classes, so adding a model
 * class means editing every one of them.
 */
package io.realm;

import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ListHighlightData;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelCourseAds;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.QuestionData;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.models.settings.ModelAppSettings;
import com.torlania.java.models.settings.ModelSettings;
import com.torlania.java.models.settings.profile.ModelProfilePicture;
import com.torlania.java.models.signup.ModelPreferences;

import app.model.realm.a;
import app.model.realm.a1;
import app.model.realm.a2;
import app.model.realm.c1;
import i.b.c2.c;
import i.b.c2.m_2;
import i.b.c2.n_2;
import app.model.realm.f0;
import app.model.realm.f1;
import app.model.realm.h1;
import app.model.realm.k1;
import app.model.realm.l0;
import app.model.realm.m1;
import app.model.realm.o1;
import app.model.realm.o_2;
import app.model.realm.q0;
import app.model.realm.q1;
import app.model.realm.s0;
import app.model.realm.s1;
import app.model.realm.u1;
import app.model.realm.v0;
import app.model.realm.w1;
import app.model.realm.y0;
import app.model.realm.y1;
import app.model.realm.z;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class extends n_2 and overrides its methods. Each override keys its behaviour on a Class
 * object that must equal one of the classes in allModelClasses. The comparison is equals, not
 * isAssignableFrom, so a subclass of a model class matches only when the m_2 superclass step maps
 * it back to the model class.
 */
@RealmModule
public class DefaultRealmModuleMediator extends n_2 {

    /**
     * Shared, read-only set of every model class this mediator handles. g() returns this same
     * instance on every call. Every dispatch chain below covers exactly these 21 classes, so a
     * class present here but missing from a chain reaches that chain's throw.
     */
    public static final Set<Class<? extends f0>> allModelClasses;
    static {
        // With an initial capacity of 21, HashSet rounds its table up to 32 buckets with a resize
        // threshold of 24 at the default load factor of 0.75. The 21 additions below therefore
        // complete without a rehash.
        Set<Class<? extends f0>> modelClasses = new HashSet<Class<? extends f0>>(21);
        // HashSet does not keep insertion order, so callers of g() cannot rely on the order of
        // these lines. Adding a class a second time would be ignored and would leave the size
        // unchanged.
        modelClasses.add(ModelSettings.class);
        modelClasses.add(ModelProfilePicture.class);
        modelClasses.add(ModelAppSettings.class);
        modelClasses.add(ModelCourse.class);
        modelClasses.add(HighlightData.class);
        modelClasses.add(ModelCourseAds.class);
        modelClasses.add(ModelQuiz.class);
        modelClasses.add(ListHighlightData.class);
        modelClasses.add(InfoContentData.class);
        modelClasses.add(ModelProgram.class);
        modelClasses.add(ModelDescription.class);
        modelClasses.add(ModelLanguageDescriptions.class);
        modelClasses.add(ModelSubtopic.class);
        modelClasses.add(ModelScreensContent.class);
        modelClasses.add(QuestionData.class);
        modelClasses.add(InteractionContentData.class);
        modelClasses.add(ModelNotification.class);
        modelClasses.add(ModelPreferences.class);
        modelClasses.add(ModelLanguage.class);
        modelClasses.add(ModelProgress.class);
        modelClasses.add(BackgroundGradient.class);
        // Wrapping the set in unmodifiableSet makes add or remove through g() throw
        // UnsupportedOperationException, so the one instance can be handed out without copying.
        // The local modelClasses reference ends with the static block, so nothing else holds a way
        // to change the underlying set.
        allModelClasses = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Resolves the model class of obj and passes the object to the d method of the paired class,
     * along with an entry looked up in realm.j.f by that model class. It returns the result cast
     * back to the model class. Example: a ModelCourse instance that is not an m_2 gives clazz
     * ModelCourse, so the fourth branch runs and c1.d receives schema.f.a(ModelCourse.class) cast
     * to c1.a. A subclass of ModelCourse that is not an m_2 keeps its own class, matches no branch
     * and is rejected.
     */
    @Override
    public <E extends f0> E b(z realm, E obj, boolean update, Map<f0, m_2> cache, Set<o_2> flags) {
        // obj is either a proxy, whose superclass is the model class, or the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof m_2) ?
                obj.getClass().getSuperclass() : obj.getClass());

        // Branches are tested from the top, so the cost grows with a class's position.
        // ModelSettings matches on the first equals call and BackgroundGradient only on the 21st.
        // An unknown class pays all 21 comparisons before it reaches the throw.
        if (clazz.equals(ModelSettings.class)) {
            // Each branch repeats the same steps in the same order: read realm.j, call its a(),
            // and only then read its f field to look up the entry for the model class. The a()
            // call stays ahead of the lookup in all 21 branches.
            l0 schema = realm.j;
            schema.a();
            // The looked-up entry is cast to the nested a type of the same class whose d method
            // receives it. The lookup key, the cast type and the target method must therefore stay
            // paired within a branch. update, cache and flags are passed through unchanged.
            return clazz.cast(w1.d(realm, (w1.a) schema.f.a(ModelSettings.class), (ModelSettings) obj, update, cache, flags));
        } else if (clazz.equals(ModelProfilePicture.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(y1.d(realm, (y1.a) schema.f.a(ModelProfilePicture.class), (ModelProfilePicture) obj, update, cache, flags));
        } else if (clazz.equals(ModelAppSettings.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(u1.d(realm, (u1.a) schema.f.a(ModelAppSettings.class), (ModelAppSettings) obj, update, cache, flags));
        } else if (clazz.equals(ModelCourse.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(c1.d(realm, (c1.a) schema.f.a(ModelCourse.class), (ModelCourse) obj, update, cache, flags));
        } else if (clazz.equals(HighlightData.class)) {
            l0 schema = realm.j;
            schema.a();
            // HighlightData, ModelQuiz, QuestionData and InteractionContentData are paired with
            // classes that have long descriptive names. The call shape is the same as in the other
            // branches and follows the same pairing rule.
            return clazz.cast(com_torlania_java_models_course_HighlightDataRealmProxy.d(realm, (com_torlania_java_models_course_HighlightDataRealmProxy.a) schema.f.a(HighlightData.class), (HighlightData) obj, update, cache, flags));
        } else if (clazz.equals(ModelCourseAds.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(a1.d(realm, (a1.a) schema.f.a(ModelCourseAds.class), (ModelCourseAds) obj, update, cache, flags));
        } else if (clazz.equals(ModelQuiz.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(com_torlania_java_models_course_ModelQuizRealmProxy.d(realm, (com_torlania_java_models_course_ModelQuizRealmProxy.a) schema.f.a(ModelQuiz.class), (ModelQuiz) obj, update, cache, flags));
        } else if (clazz.equals(ListHighlightData.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(y0.d(realm, (y0.a) schema.f.a(ListHighlightData.class), (ListHighlightData) obj, update, cache, flags));
        } else if (clazz.equals(InfoContentData.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(v0.d(realm, (v0.a) schema.f.a(InfoContentData.class), (InfoContentData) obj, update, cache, flags));
        } else if (clazz.equals(ModelProgram.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(o1.d(realm, (o1.a) schema.f.a(ModelProgram.class), (ModelProgram) obj, update, cache, flags));
        } else if (clazz.equals(ModelDescription.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(k1.d(realm, (k1.a) schema.f.a(ModelDescription.class), (ModelDescription) obj, update, cache, flags));
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(m1.d(realm, (m1.a) schema.f.a(ModelLanguageDescriptions.class), (ModelLanguageDescriptions) obj, update, cache, flags));
        } else if (clazz.equals(ModelSubtopic.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(h1.d(realm, (h1.a) schema.f.a(ModelSubtopic.class), (ModelSubtopic) obj, update, cache, flags));
        } else if (clazz.equals(ModelScreensContent.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(f1.d(realm, (f1.a) schema.f.a(ModelScreensContent.class), (ModelScreensContent) obj, update, cache, flags));
        } else if (clazz.equals(QuestionData.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(com_torlania_java_models_course_QuestionDataRealmProxy.d(realm, (com_torlania_java_models_course_QuestionDataRealmProxy.a) schema.f.a(QuestionData.class), (QuestionData) obj, update, cache, flags));
        } else if (clazz.equals(InteractionContentData.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(com_torlania_java_models_course_InteractionContentDataRealmProxy.d(realm, (com_torlania_java_models_course_InteractionContentDataRealmProxy.a) schema.f.a(InteractionContentData.class), (InteractionContentData) obj, update, cache, flags));
        } else if (clazz.equals(ModelNotification.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(s1.d(realm, (s1.a) schema.f.a(ModelNotification.class), (ModelNotification) obj, update, cache, flags));
        } else if (clazz.equals(ModelPreferences.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(a2.d(realm, (a2.a) schema.f.a(ModelPreferences.class), (ModelPreferences) obj, update, cache, flags));
        } else if (clazz.equals(ModelLanguage.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(q1.d(realm, (q1.a) schema.f.a(ModelLanguage.class), (ModelLanguage) obj, update, cache, flags));
        } else if (clazz.equals(ModelProgress.class)) {
            l0 schema = realm.j;
            schema.a();
            return clazz.cast(s0.d(realm, (s0.a) schema.f.a(ModelProgress.class), (ModelProgress) obj, update, cache, flags));
        } else if (clazz.equals(BackgroundGradient.class)) {
            l0 schema = realm.j;
            schema.a();
            // BackgroundGradient is the last listed class. A model class added to allModelClasses
            // needs a branch of this same form, placed before the final else.
            return clazz.cast(q0.d(realm, (q0.a) schema.f.a(BackgroundGradient.class), (BackgroundGradient) obj, update, cache, flags));
        } else {
            // Whatever n_2.f(clazz) returns is thrown, so an unmatched class ends the call with an
            // exception instead of a null result.
            throw n_2.f(clazz);
        }
    }

    /**
     * Produces the c value for one model class by delegating the given OsSchemaInfo to the e
     * method of its paired class. Unlike b, the class arrives as a parameter, so no m_2 superclass
     * step is applied. Callers must pass the model class itself, such as ModelQuiz.class; the
     * class of an m_2 subclass instance would match no branch.
     */
    @Override
    public c c(Class<? extends f0> clazz, OsSchemaInfo schemaInfo) {
        // n_2.a receives clazz before any comparison and its result is discarded. It therefore
        // cannot substitute a different class for the chain below; it can only end the call by
        // throwing.
        n_2.a(clazz);

        if (clazz.equals(ModelSettings.class)) {
            return w1.e(schemaInfo);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            // ModelProfilePicture is paired with y1 here, the same class b calls with y1.d. Every
            // chain in this file keeps one fixed paired class per model class.
            return y1.e(schemaInfo);
        } else if (clazz.equals(ModelAppSettings.class)) {
            return u1.e(schemaInfo);
        } else if (clazz.equals(ModelCourse.class)) {
            return c1.e(schemaInfo);
        } else if (clazz.equals(HighlightData.class)) {
            return com_torlania_java_models_course_HighlightDataRealmProxy.e(schemaInfo);
        } else if (clazz.equals(ModelCourseAds.class)) {
            return a1.e(schemaInfo);
        } else if (clazz.equals(ModelQuiz.class)) {
            return com_torlania_java_models_course_ModelQuizRealmProxy.e(schemaInfo);
        } else if (clazz.equals(ListHighlightData.class)) {
            return y0.e(schemaInfo);
        } else if (clazz.equals(InfoContentData.class)) {
            return v0.e(schemaInfo);
        } else if (clazz.equals(ModelProgram.class)) {
            return o1.e(schemaInfo);
        } else if (clazz.equals(ModelDescription.class)) {
            return k1.e(schemaInfo);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            return m1.e(schemaInfo);
        } else if (clazz.equals(ModelSubtopic.class)) {
            return h1.e(schemaInfo);
        } else if (clazz.equals(ModelScreensContent.class)) {
            return f1.e(schemaInfo);
        } else if (clazz.equals(QuestionData.class)) {
            return com_torlania_java_models_course_QuestionDataRealmProxy.e(schemaInfo);
        } else if (clazz.equals(InteractionContentData.class)) {
            return com_torlania_java_models_course_InteractionContentDataRealmProxy.e(schemaInfo);
        } else if (clazz.equals(ModelNotification.class)) {
            return s1.e(schemaInfo);
        } else if (clazz.equals(ModelPreferences.class)) {
            return a2.e(schemaInfo);
        } else if (clazz.equals(ModelLanguage.class)) {
            return q1.e(schemaInfo);
        } else if (clazz.equals(ModelProgress.class)) {
            return s0.e(schemaInfo);
        } else if (clazz.equals(BackgroundGradient.class)) {
            // schemaInfo is passed on unchanged; this method reads nothing from it itself.
            return q0.e(schemaInfo);
        } else {
            throw n_2.f(clazz);
        }
    }

    /**
     * Maps a model class to a fixed string, and in every branch that string spells the simple name
     * of the class; for example, ModelLanguageDescriptions.class gives
     * "ModelLanguageDescriptions". The strings are literals, not getSimpleName() results, so
     * renaming a Java class leaves the returned string unchanged unless the literal is edited as
     * well.
     */
    @Override
    public String i(Class<? extends f0> clazz) {
        // This is the same pre-check as in c, applied before the name chain so that it sees every
        // class, including one that would reach the throw.
        n_2.a(clazz);

        if (clazz.equals(ModelSettings.class)) {
            return "ModelSettings";
        } else if (clazz.equals(ModelProfilePicture.class)) {
            return "ModelProfilePicture";
        } else if (clazz.equals(ModelAppSettings.class)) {
            return "ModelAppSettings";
        } else if (clazz.equals(ModelCourse.class)) {
            return "ModelCourse";
        } else if (clazz.equals(HighlightData.class)) {
            return "HighlightData";
        } else if (clazz.equals(ModelCourseAds.class)) {
            return "ModelCourseAds";
        } else if (clazz.equals(ModelQuiz.class)) {
            return "ModelQuiz";
        } else if (clazz.equals(ListHighlightData.class)) {
            return "ListHighlightData";
        } else if (clazz.equals(InfoContentData.class)) {
            return "InfoContentData";
        } else if (clazz.equals(ModelProgram.class)) {
            return "ModelProgram";
        } else if (clazz.equals(ModelDescription.class)) {
            return "ModelDescription";
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            return "ModelLanguageDescriptions";
        } else if (clazz.equals(ModelSubtopic.class)) {
            return "ModelSubtopic";
        } else if (clazz.equals(ModelScreensContent.class)) {
            return "ModelScreensContent";
        } else if (clazz.equals(QuestionData.class)) {
            return "QuestionData";
        } else if (clazz.equals(InteractionContentData.class)) {
            return "InteractionContentData";
        } else if (clazz.equals(ModelNotification.class)) {
            return "ModelNotification";
        } else if (clazz.equals(ModelPreferences.class)) {
            return "ModelPreferences";
        } else if (clazz.equals(ModelLanguage.class)) {
            return "ModelLanguage";
        } else if (clazz.equals(ModelProgress.class)) {
            return "ModelProgress";
        } else if (clazz.equals(BackgroundGradient.class)) {
            // All 21 literals are distinct, so each returned name identifies exactly one model
            // class.
            return "BackgroundGradient";
        } else {
            throw n_2.f(clazz);
        }
    }

    /**
     * Creates a new instance of the class paired with clazz. First it loads the object obtained
     * from a.i_3.get() with baseRealm, objectRow, columnInfo, acceptDefaultValue and
     * excludeFields. The row parameter is spelled i.b.c2.o_2 because the imported simple name o_2
     * already refers to app.model.realm.o_2, the type b uses for its flags set.
     */
    @Override
    public <E extends f0> E n(Class<E> clazz, Object baseRealm, i.b.c2.o_2 objectRow, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // This cast to a.c runs before the try, so a ClassCastException here skips the finally
        // block and objectContext.a() is not called.
        final a.c objectContext = (a.c) a.i_3.get();
        try {
            // baseRealm is declared as Object and cast to a inside the try, so a wrong type throws
            // ClassCastException after the try has been entered, and a() still runs. The values
            // are set before n_2.a(clazz) and before any constructor, so even a rejected class
            // passes through both b() and a().
            objectContext.b((a) baseRealm, objectRow, columnInfo, acceptDefaultValue, excludeFields);
            n_2.a(clazz);

            if (clazz.equals(ModelSettings.class)) {
                // Each branch calls the paired class's no-argument constructor and casts the
                // result with clazz.cast. No constructor argument carries the row or the realm;
                // objectContext.b is the only place this method hands them on.
                return clazz.cast(new w1());
            } else if (clazz.equals(ModelProfilePicture.class)) {
                return clazz.cast(new y1());
            } else if (clazz.equals(ModelAppSettings.class)) {
                return clazz.cast(new u1());
            } else if (clazz.equals(ModelCourse.class)) {
                return clazz.cast(new c1());
            } else if (clazz.equals(HighlightData.class)) {
                return clazz.cast(new com_torlania_java_models_course_HighlightDataRealmProxy());
            } else if (clazz.equals(ModelCourseAds.class)) {
                return clazz.cast(new a1());
            } else if (clazz.equals(ModelQuiz.class)) {
                return clazz.cast(new com_torlania_java_models_course_ModelQuizRealmProxy());
            } else if (clazz.equals(ListHighlightData.class)) {
                return clazz.cast(new y0());
            } else if (clazz.equals(InfoContentData.class)) {
                return clazz.cast(new v0());
            } else if (clazz.equals(ModelProgram.class)) {
                return clazz.cast(new o1());
            } else if (clazz.equals(ModelDescription.class)) {
                return clazz.cast(new k1());
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                return clazz.cast(new m1());
            } else if (clazz.equals(ModelSubtopic.class)) {
                return clazz.cast(new h1());
            } else if (clazz.equals(ModelScreensContent.class)) {
                return clazz.cast(new f1());
            } else if (clazz.equals(QuestionData.class)) {
                return clazz.cast(new com_torlania_java_models_course_QuestionDataRealmProxy());
            } else if (clazz.equals(InteractionContentData.class)) {
                return clazz.cast(new com_torlania_java_models_course_InteractionContentDataRealmProxy());
            } else if (clazz.equals(ModelNotification.class)) {
                return clazz.cast(new s1());
            } else if (clazz.equals(ModelPreferences.class)) {
                return clazz.cast(new a2());
            } else if (clazz.equals(ModelLanguage.class)) {
                return clazz.cast(new q1());
            } else if (clazz.equals(ModelProgress.class)) {
                return clazz.cast(new s0());
            } else if (clazz.equals(BackgroundGradient.class)) {
                // A constructor that throws propagates out of the method only after the finally
                // block has run.
                return clazz.cast(new q0());
            } else {
                throw n_2.f(clazz);
            }
        } finally {
            // a() is reached on every path out of the try: a normal return, the throw from n_2.f,
            // a ClassCastException from a cast, or an exception thrown by a constructor.
            objectContext.a();
        }
    }

    /**
     * Returns the set built in the static block. The same unmodifiable object comes back on every
     * call, so results from separate calls are identical references.
     */
    @Override
    public Set<Class<? extends f0>> g() {
        return allModelClasses;
    }

    /**
     * Returns what the paired class's f method builds from realmObject, passing the constant 0,
     * maxDepth and the caller's cache. Unlike b and j, the class is always read from
     * getSuperclass() with no m_2 test. For a plain ModelCourse instance this gives ModelCourse's
     * superclass, which matches a branch only if that superclass is itself one of the 21 classes.
     */
    @Override
    public <E extends f0> E d(E realmObject, int maxDepth, Map<f0, m_2.a<f0>> cache) {
        // realmObject is a proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // maxDepth is neither checked nor changed here, so zero or a negative value reaches f
        // exactly as given.
        if (clazz.equals(ModelSettings.class)) {
            // The constant 0 sits in the argument slot just before maxDepth in all 21 branches; a
            // new branch must pass it in the same place.
            return clazz.cast(w1.f((ModelSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelProfilePicture.class)) {
            return clazz.cast(y1.f((ModelProfilePicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelAppSettings.class)) {
            return clazz.cast(u1.f((ModelAppSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelCourse.class)) {
            return clazz.cast(c1.f((ModelCourse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HighlightData.class)) {
            return clazz.cast(com_torlania_java_models_course_HighlightDataRealmProxy.f((HighlightData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelCourseAds.class)) {
            return clazz.cast(a1.f((ModelCourseAds) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelQuiz.class)) {
            return clazz.cast(com_torlania_java_models_course_ModelQuizRealmProxy.f((ModelQuiz) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ListHighlightData.class)) {
            return clazz.cast(y0.f((ListHighlightData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoContentData.class)) {
            return clazz.cast(v0.f((InfoContentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelProgram.class)) {
            return clazz.cast(o1.f((ModelProgram) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelDescription.class)) {
            return clazz.cast(k1.f((ModelDescription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            return clazz.cast(m1.f((ModelLanguageDescriptions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelSubtopic.class)) {
            return clazz.cast(h1.f((ModelSubtopic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelScreensContent.class)) {
            return clazz.cast(f1.f((ModelScreensContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuestionData.class)) {
            return clazz.cast(com_torlania_java_models_course_QuestionDataRealmProxy.f((QuestionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InteractionContentData.class)) {
            return clazz.cast(com_torlania_java_models_course_InteractionContentDataRealmProxy.f((InteractionContentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelNotification.class)) {
            return clazz.cast(s1.f((ModelNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelPreferences.class)) {
            return clazz.cast(a2.f((ModelPreferences) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelLanguage.class)) {
            return clazz.cast(q1.f((ModelLanguage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModelProgress.class)) {
            return clazz.cast(s0.f((ModelProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BackgroundGradient.class)) {
            // clazz.cast checks the value returned by f at run time, so a value of another type
            // fails here with ClassCastException rather than later in the caller.
            return clazz.cast(q0.f((BackgroundGradient) realmObject, 0, maxDepth, cache));
        } else {
            throw n_2.f(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call, mapping each model class to an OsObjectSchemaInfo held
     * in a static field of its paired class. A caller that changes the returned map therefore does
     * not affect later calls. Capacity 21 rounds up to 32 buckets with a threshold of 24, so the
     * 21 puts need no resize.
     */
    @Override
    public Map<Class<? extends f0>, OsObjectSchemaInfo> e() {
        Map<Class<? extends f0>, OsObjectSchemaInfo> map = new HashMap<Class<? extends f0>, OsObjectSchemaInfo>(21);
        // The field name differs between paired classes: 11 entries read c, 7 read d, 2 read f and
        // 1 reads l. A new entry must name the field that its own paired class declares.
        map.put(ModelSettings.class, w1.c);
        map.put(ModelProfilePicture.class, y1.c);
        map.put(ModelAppSettings.class, u1.c);
        map.put(ModelCourse.class, c1.d);
        map.put(HighlightData.class, com_torlania_java_models_course_HighlightDataRealmProxy.c);
        map.put(ModelCourseAds.class, a1.c);
        map.put(ModelQuiz.class, com_torlania_java_models_course_ModelQuizRealmProxy.d);
        map.put(ListHighlightData.class, y0.d);
        map.put(InfoContentData.class, v0.f);
        map.put(ModelProgram.class, o1.c);
        map.put(ModelDescription.class, k1.d);
        map.put(ModelLanguageDescriptions.class, m1.d);
        map.put(ModelSubtopic.class, h1.f);
        map.put(ModelScreensContent.class, f1.d);
        map.put(QuestionData.class, com_torlania_java_models_course_QuestionDataRealmProxy.d);
        // InteractionContentData is the only entry read through a field named l.
        map.put(InteractionContentData.class, com_torlania_java_models_course_InteractionContentDataRealmProxy.l);
        map.put(ModelNotification.class, s1.c);
        map.put(ModelPreferences.class, a2.c);
        map.put(ModelLanguage.class, q1.c);
        map.put(ModelProgress.class, s0.c);
        map.put(BackgroundGradient.class, q0.c);
        // The keys are exactly the members of allModelClasses. A class left out here but kept in
        // the set would have no OsObjectSchemaInfo in the returned map.
        return map;
    }

    /**
     * Hands one object to the paired class's i method, passing the caller's cache from model
     * object to Long. The class is resolved with the same m_2 superclass rule as b. Nothing is
     * returned, so any effect reaches the caller only through realm and cache.
     */
    @Override
    @SuppressWarnings("cast")
    public void j(z realm, f0 object, Map<f0, Long> cache) {
        // Because of erasure, the cast to Class<f0> checks nothing at run time. A superclass
        // outside the 21 model classes is caught only by the final throw.
        Class<? extends f0> clazz = (object instanceof m_2) ? (Class<f0>) object.getClass().getSuperclass() : object.getClass();

        // The chain lists classes in the same order as allModelClasses. It differs from l's chain
        // only in calling the paired class's i method where l calls k.
        if (clazz.equals(ModelSettings.class)) {
            w1.i(realm, (ModelSettings) object, cache);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            y1.i(realm, (ModelProfilePicture) object, cache);
        } else if (clazz.equals(ModelAppSettings.class)) {
            u1.i(realm, (ModelAppSettings) object, cache);
        } else if (clazz.equals(ModelCourse.class)) {
            c1.i(realm, (ModelCourse) object, cache);
        } else if (clazz.equals(HighlightData.class)) {
            com_torlania_java_models_course_HighlightDataRealmProxy.i(realm, (HighlightData) object, cache);
        } else if (clazz.equals(ModelCourseAds.class)) {
            a1.i(realm, (ModelCourseAds) object, cache);
        } else if (clazz.equals(ModelQuiz.class)) {
            com_torlania_java_models_course_ModelQuizRealmProxy.i(realm, (ModelQuiz) object, cache);
        } else if (clazz.equals(ListHighlightData.class)) {
            y0.i(realm, (ListHighlightData) object, cache);
        } else if (clazz.equals(InfoContentData.class)) {
            v0.i(realm, (InfoContentData) object, cache);
        } else if (clazz.equals(ModelProgram.class)) {
            o1.i(realm, (ModelProgram) object, cache);
        } else if (clazz.equals(ModelDescription.class)) {
            k1.i(realm, (ModelDescription) object, cache);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            m1.i(realm, (ModelLanguageDescriptions) object, cache);
        } else if (clazz.equals(ModelSubtopic.class)) {
            h1.i(realm, (ModelSubtopic) object, cache);
        } else if (clazz.equals(ModelScreensContent.class)) {
            f1.i(realm, (ModelScreensContent) object, cache);
        } else if (clazz.equals(QuestionData.class)) {
            com_torlania_java_models_course_QuestionDataRealmProxy.i(realm, (QuestionData) object, cache);
        } else if (clazz.equals(InteractionContentData.class)) {
            com_torlania_java_models_course_InteractionContentDataRealmProxy.i(realm, (InteractionContentData) object, cache);
        } else if (clazz.equals(ModelNotification.class)) {
            s1.i(realm, (ModelNotification) object, cache);
        } else if (clazz.equals(ModelPreferences.class)) {
            a2.i(realm, (ModelPreferences) object, cache);
        } else if (clazz.equals(ModelLanguage.class)) {
            q1.i(realm, (ModelLanguage) object, cache);
        } else if (clazz.equals(ModelProgress.class)) {
            s0.i(realm, (ModelProgress) object, cache);
        } else if (clazz.equals(BackgroundGradient.class)) {
            q0.i(realm, (BackgroundGradient) object, cache);
        } else {
            throw n_2.f(clazz);
        }
    }

    /**
     * Handles a whole collection with one shared cache. The first element goes to the paired
     * class's i method, and the rest of the iterator goes to its j method. Only the first
     * element's class is examined, so the whole collection is routed as that class, and later
     * elements reach the first class's j method without a check here. Example: for [course1,
     * course2, course3], course1 goes to c1.i, and c1.j receives the iterator positioned at
     * course2.
     */
    @Override
    public void k(z realm, Collection<? extends f0> objects) {
        Iterator<? extends f0> iterator = objects.iterator();
        f0 object;
        // The capacity comes from objects.size() before iteration starts. For an empty collection
        // it is 0, and the method then returns without touching realm.
        Map<f0, Long> cache = new HashMap<f0, Long>(objects.size());

        // An empty collection skips everything: no class is resolved, no paired method is called
        // and no exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // object is either a proxy, whose superclass is the model class, or the model class itself
            @SuppressWarnings("unchecked") Class<f0> clazz = (Class<f0>) ((object instanceof m_2) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is handled alone because clazz must be known before the iterator
            // can be handed off. i receives the element, not the iterator, so afterwards the
            // iterator still points at the second element.
            if (clazz.equals(ModelSettings.class)) {
                w1.i(realm, (ModelSettings) object, cache);
            } else if (clazz.equals(ModelProfilePicture.class)) {
                y1.i(realm, (ModelProfilePicture) object, cache);
            } else if (clazz.equals(ModelAppSettings.class)) {
                u1.i(realm, (ModelAppSettings) object, cache);
            } else if (clazz.equals(ModelCourse.class)) {
                c1.i(realm, (ModelCourse) object, cache);
            } else if (clazz.equals(HighlightData.class)) {
                com_torlania_java_models_course_HighlightDataRealmProxy.i(realm, (HighlightData) object, cache);
            } else if (clazz.equals(ModelCourseAds.class)) {
                a1.i(realm, (ModelCourseAds) object, cache);
            } else if (clazz.equals(ModelQuiz.class)) {
                com_torlania_java_models_course_ModelQuizRealmProxy.i(realm, (ModelQuiz) object, cache);
            } else if (clazz.equals(ListHighlightData.class)) {
                y0.i(realm, (ListHighlightData) object, cache);
            } else if (clazz.equals(InfoContentData.class)) {
                v0.i(realm, (InfoContentData) object, cache);
            } else if (clazz.equals(ModelProgram.class)) {
                o1.i(realm, (ModelProgram) object, cache);
            } else if (clazz.equals(ModelDescription.class)) {
                k1.i(realm, (ModelDescription) object, cache);
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                m1.i(realm, (ModelLanguageDescriptions) object, cache);
            } else if (clazz.equals(ModelSubtopic.class)) {
                h1.i(realm, (ModelSubtopic) object, cache);
            } else if (clazz.equals(ModelScreensContent.class)) {
                f1.i(realm, (ModelScreensContent) object, cache);
            } else if (clazz.equals(QuestionData.class)) {
                com_torlania_java_models_course_QuestionDataRealmProxy.i(realm, (QuestionData) object, cache);
            } else if (clazz.equals(InteractionContentData.class)) {
                com_torlania_java_models_course_InteractionContentDataRealmProxy.i(realm, (InteractionContentData) object, cache);
            } else if (clazz.equals(ModelNotification.class)) {
                s1.i(realm, (ModelNotification) object, cache);
            } else if (clazz.equals(ModelPreferences.class)) {
                a2.i(realm, (ModelPreferences) object, cache);
            } else if (clazz.equals(ModelLanguage.class)) {
                q1.i(realm, (ModelLanguage) object, cache);
            } else if (clazz.equals(ModelProgress.class)) {
                s0.i(realm, (ModelProgress) object, cache);
            } else if (clazz.equals(BackgroundGradient.class)) {
                q0.i(realm, (BackgroundGradient) object, cache);
            } else {
                // An unknown first class throws here, before any later element is read.
                throw n_2.f(clazz);
            }
            // For a one-element collection the iterator is already exhausted, so the paired j
            // method is never called and the work ends with the single i call.
            if (iterator.hasNext()) {
                // This second chain tests the same clazz again from the top. The two chains must
                // list the same classes; otherwise a class could pass the first, have its first
                // element written, and then throw in the second.
                if (clazz.equals(ModelSettings.class)) {
                    // j receives the live iterator rather than a list, so it consumes the
                    // remaining elements itself, using the same cache the first i call was given.
                    w1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelProfilePicture.class)) {
                    y1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelAppSettings.class)) {
                    u1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelCourse.class)) {
                    c1.j(realm, iterator, cache);
                } else if (clazz.equals(HighlightData.class)) {
                    com_torlania_java_models_course_HighlightDataRealmProxy.j(realm, iterator, cache);
                } else if (clazz.equals(ModelCourseAds.class)) {
                    a1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelQuiz.class)) {
                    com_torlania_java_models_course_ModelQuizRealmProxy.j(realm, iterator, cache);
                } else if (clazz.equals(ListHighlightData.class)) {
                    y0.j(realm, iterator, cache);
                } else if (clazz.equals(InfoContentData.class)) {
                    v0.j(realm, iterator, cache);
                } else if (clazz.equals(ModelProgram.class)) {
                    o1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelDescription.class)) {
                    k1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                    m1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelSubtopic.class)) {
                    h1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelScreensContent.class)) {
                    f1.j(realm, iterator, cache);
                } else if (clazz.equals(QuestionData.class)) {
                    com_torlania_java_models_course_QuestionDataRealmProxy.j(realm, iterator, cache);
                } else if (clazz.equals(InteractionContentData.class)) {
                    com_torlania_java_models_course_InteractionContentDataRealmProxy.j(realm, iterator, cache);
                } else if (clazz.equals(ModelNotification.class)) {
                    s1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelPreferences.class)) {
                    a2.j(realm, iterator, cache);
                } else if (clazz.equals(ModelLanguage.class)) {
                    q1.j(realm, iterator, cache);
                } else if (clazz.equals(ModelProgress.class)) {
                    s0.j(realm, iterator, cache);
                } else if (clazz.equals(BackgroundGradient.class)) {
                    q0.j(realm, iterator, cache);
                } else {
                    throw n_2.f(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of m. It resolves the class with the same m_2 rule as j and routes
     * to the paired class's k method with the caller's cache. Apart from the method name, its
     * chain is identical to j's, so a class added to one must be added to the other.
     */
    @Override
    @SuppressWarnings("cast")
    public void l(z realm, f0 obj, Map<f0, Long> cache) {
        // getSuperclass() is used only for m_2 instances; any other object keeps its own class,
        // and an unlisted class reaches the final throw.
        Class<? extends f0> clazz = (obj instanceof m_2) ? (Class<f0>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(ModelSettings.class)) {
            w1.k(realm, (ModelSettings) obj, cache);
        } else if (clazz.equals(ModelProfilePicture.class)) {
            y1.k(realm, (ModelProfilePicture) obj, cache);
        } else if (clazz.equals(ModelAppSettings.class)) {
            u1.k(realm, (ModelAppSettings) obj, cache);
        } else if (clazz.equals(ModelCourse.class)) {
            c1.k(realm, (ModelCourse) obj, cache);
        } else if (clazz.equals(HighlightData.class)) {
            com_torlania_java_models_course_HighlightDataRealmProxy.k(realm, (HighlightData) obj, cache);
        } else if (clazz.equals(ModelCourseAds.class)) {
            a1.k(realm, (ModelCourseAds) obj, cache);
        } else if (clazz.equals(ModelQuiz.class)) {
            com_torlania_java_models_course_ModelQuizRealmProxy.k(realm, (ModelQuiz) obj, cache);
        } else if (clazz.equals(ListHighlightData.class)) {
            y0.k(realm, (ListHighlightData) obj, cache);
        } else if (clazz.equals(InfoContentData.class)) {
            v0.k(realm, (InfoContentData) obj, cache);
        } else if (clazz.equals(ModelProgram.class)) {
            o1.k(realm, (ModelProgram) obj, cache);
        } else if (clazz.equals(ModelDescription.class)) {
            k1.k(realm, (ModelDescription) obj, cache);
        } else if (clazz.equals(ModelLanguageDescriptions.class)) {
            m1.k(realm, (ModelLanguageDescriptions) obj, cache);
        } else if (clazz.equals(ModelSubtopic.class)) {
            h1.k(realm, (ModelSubtopic) obj, cache);
        } else if (clazz.equals(ModelScreensContent.class)) {
            f1.k(realm, (ModelScreensContent) obj, cache);
        } else if (clazz.equals(QuestionData.class)) {
            com_torlania_java_models_course_QuestionDataRealmProxy.k(realm, (QuestionData) obj, cache);
        } else if (clazz.equals(InteractionContentData.class)) {
            com_torlania_java_models_course_InteractionContentDataRealmProxy.k(realm, (InteractionContentData) obj, cache);
        } else if (clazz.equals(ModelNotification.class)) {
            s1.k(realm, (ModelNotification) obj, cache);
        } else if (clazz.equals(ModelPreferences.class)) {
            a2.k(realm, (ModelPreferences) obj, cache);
        } else if (clazz.equals(ModelLanguage.class)) {
            q1.k(realm, (ModelLanguage) obj, cache);
        } else if (clazz.equals(ModelProgress.class)) {
            s0.k(realm, (ModelProgress) obj, cache);
        } else if (clazz.equals(BackgroundGradient.class)) {
            q0.k(realm, (BackgroundGradient) obj, cache);
        } else {
            throw n_2.f(clazz);
        }
    }

    /**
     * Collection counterpart of l, with the same shape as k. The first element's class picks the
     * branch, that element goes to the paired k method, and the rest of the iterator goes to the
     * paired l method, all sharing one cache. The whole collection is routed as the first
     * element's class. An empty collection returns without any call.
     */
    @Override
    public void m(z realm, Collection<? extends f0> objects) {
        Iterator<? extends f0> iterator = objects.iterator();
        f0 object;
        Map<f0, Long> cache = new HashMap<f0, Long>(objects.size());

        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // object is either a proxy, whose superclass is the model class, or the model class itself
            @SuppressWarnings("unchecked") Class<f0> clazz = (Class<f0>) ((object instanceof m_2) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes to the same paired k method that l uses for a single object.
            // A one-element collection therefore behaves like l called with a new, empty cache.
            if (clazz.equals(ModelSettings.class)) {
                w1.k(realm, (ModelSettings) object, cache);
            } else if (clazz.equals(ModelProfilePicture.class)) {
                y1.k(realm, (ModelProfilePicture) object, cache);
            } else if (clazz.equals(ModelAppSettings.class)) {
                u1.k(realm, (ModelAppSettings) object, cache);
            } else if (clazz.equals(ModelCourse.class)) {
                c1.k(realm, (ModelCourse) object, cache);
            } else if (clazz.equals(HighlightData.class)) {
                com_torlania_java_models_course_HighlightDataRealmProxy.k(realm, (HighlightData) object, cache);
            } else if (clazz.equals(ModelCourseAds.class)) {
                a1.k(realm, (ModelCourseAds) object, cache);
            } else if (clazz.equals(ModelQuiz.class)) {
                com_torlania_java_models_course_ModelQuizRealmProxy.k(realm, (ModelQuiz) object, cache);
            } else if (clazz.equals(ListHighlightData.class)) {
                y0.k(realm, (ListHighlightData) object, cache);
            } else if (clazz.equals(InfoContentData.class)) {
                v0.k(realm, (InfoContentData) object, cache);
            } else if (clazz.equals(ModelProgram.class)) {
                o1.k(realm, (ModelProgram) object, cache);
            } else if (clazz.equals(ModelDescription.class)) {
                k1.k(realm, (ModelDescription) object, cache);
            } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                m1.k(realm, (ModelLanguageDescriptions) object, cache);
            } else if (clazz.equals(ModelSubtopic.class)) {
                h1.k(realm, (ModelSubtopic) object, cache);
            } else if (clazz.equals(ModelScreensContent.class)) {
                f1.k(realm, (ModelScreensContent) object, cache);
            } else if (clazz.equals(QuestionData.class)) {
                com_torlania_java_models_course_QuestionDataRealmProxy.k(realm, (QuestionData) object, cache);
            } else if (clazz.equals(InteractionContentData.class)) {
                com_torlania_java_models_course_InteractionContentDataRealmProxy.k(realm, (InteractionContentData) object, cache);
            } else if (clazz.equals(ModelNotification.class)) {
                s1.k(realm, (ModelNotification) object, cache);
            } else if (clazz.equals(ModelPreferences.class)) {
                a2.k(realm, (ModelPreferences) object, cache);
            } else if (clazz.equals(ModelLanguage.class)) {
                q1.k(realm, (ModelLanguage) object, cache);
            } else if (clazz.equals(ModelProgress.class)) {
                s0.k(realm, (ModelProgress) object, cache);
            } else if (clazz.equals(BackgroundGradient.class)) {
                q0.k(realm, (BackgroundGradient) object, cache);
            } else {
                throw n_2.f(clazz);
            }
            // This point is reached only when at least two elements exist. The second chain tests
            // clazz again, and it must agree with the first chain on the class list.
            if (iterator.hasNext()) {
                if (clazz.equals(ModelSettings.class)) {
                    // l receives the live iterator positioned at the second element, along with
                    // the cache that the first k call was given.
                    w1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelProfilePicture.class)) {
                    y1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelAppSettings.class)) {
                    u1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelCourse.class)) {
                    c1.l(realm, iterator, cache);
                } else if (clazz.equals(HighlightData.class)) {
                    com_torlania_java_models_course_HighlightDataRealmProxy.l(realm, iterator, cache);
                } else if (clazz.equals(ModelCourseAds.class)) {
                    a1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelQuiz.class)) {
                    com_torlania_java_models_course_ModelQuizRealmProxy.l(realm, iterator, cache);
                } else if (clazz.equals(ListHighlightData.class)) {
                    y0.l(realm, iterator, cache);
                } else if (clazz.equals(InfoContentData.class)) {
                    v0.l(realm, iterator, cache);
                } else if (clazz.equals(ModelProgram.class)) {
                    o1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelDescription.class)) {
                    k1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelLanguageDescriptions.class)) {
                    m1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelSubtopic.class)) {
                    h1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelScreensContent.class)) {
                    f1.l(realm, iterator, cache);
                } else if (clazz.equals(QuestionData.class)) {
                    com_torlania_java_models_course_QuestionDataRealmProxy.l(realm, iterator, cache);
                } else if (clazz.equals(InteractionContentData.class)) {
                    com_torlania_java_models_course_InteractionContentDataRealmProxy.l(realm, iterator, cache);
                } else if (clazz.equals(ModelNotification.class)) {
                    s1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelPreferences.class)) {
                    a2.l(realm, iterator, cache);
                } else if (clazz.equals(ModelLanguage.class)) {
                    q1.l(realm, iterator, cache);
                } else if (clazz.equals(ModelProgress.class)) {
                    s0.l(realm, iterator, cache);
                } else if (clazz.equals(BackgroundGradient.class)) {
                    q0.l(realm, iterator, cache);
                } else {
                    throw n_2.f(clazz);
                }
            }
        }
    }

    /**
     * Returns the constant true on every call. No state is read, so the answer never depends on
     * the realm or on the classes in use.
     */
    @Override
    public boolean o() {
        return true;
    }
}
