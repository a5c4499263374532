/*
 * Merges the language lists from an API response map into Realm. The courses of all map entries
 * are gathered through a HashSet, so ModelLanguage equality decides what counts as a duplicate and
 * the input order is not kept. If no language is stored yet, the whole list is saved in one
 * asynchronous transaction. Otherwise each language is updated or saved on its own, keeping its
 * stored user flags, and reports through a wrapper that forwards only for the last index.
 */
package app.language.sync;

import androidx.annotation.Nullable;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import app.data.realm.CallbackNotifier;
import app.data.realm.LanguageRepository;

import app.common.Callback;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class LanguageDataSyncer {

    public final LanguageRepository repository;

    public LanguageDataSyncer(LanguageRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds its own repository on the default Realm configuration; the other constructor takes
     * one from the caller.
     */
    public LanguageDataSyncer() {
        repository = new LanguageRepository(Realm.getDefaultConfiguration());
    }

    /**
     * A null map, or one whose entries yield no languages, returns without calling the callback.
     */
    public void syncLanguages(final Map<String, ModelLanguageData> languageData, @Nullable Callback callback) {
        if (languageData != null) {
            HashSet<ModelLanguage> modelLanguageHashSet = new HashSet<>();
            for (Map.Entry<String, ModelLanguageData> entry : languageData.entrySet()) {
                modelLanguageHashSet.addAll(entry.getValue().getCourses());
            }
            final ArrayList<ModelLanguage> languages = new ArrayList<>(modelLanguageHashSet);

            if (languages.size() > 0) {
                Realm languageRealm = repository.openRealm();
                languageRealm.checkIfValid();
                // The stored count chooses between a first full save and a per-item merge; the
                // Realm used for counting is closed straight away.
                long languagesCount = new RealmQuery<>(languageRealm, ModelLanguage.class).count();
                languageRealm.close();
                if (languagesCount == 0) {
                    repository.openRealm().executeTransactionAsync(realm -> LanguageRepository.saveLanguages(languages, realm),
                            () -> CallbackNotifier.complete(callback),
                            error -> CallbackNotifier.fail(callback, error));
                } else {
                    for (int i = 0; i < languages.size(); i++) {
                        final ModelLanguage language = languages.get(i);
                        // The stored row's learning, pursuing and downloaded flags are copied onto
                        // the incoming object, so the update keeps them.
                        final ModelLanguage languageResponse = repository.getLanguage(language.getLanguageId());
                        if (languageResponse != null) {
                            boolean learning = languageResponse.isLearning();
                            boolean pursuing = languageResponse.isPursuing();
                            boolean downloaded = languageResponse.isDownloaded();
                            language.setPursuing(pursuing);
                            language.setLearning(learning);
                            language.setDownloaded(downloaded);
                            try {
                                // Only the wrapper for the last index forwards, so the caller
                                // hears about the last item's transaction alone. These
                                // transactions are asynchronous and may finish in any order, and
                                // results for other items are dropped.
                                Callback itemCallback = new LastItemSuccessCallback(this, i, languages, callback);
                                repository.openRealm().executeTransactionAsync(realm -> LanguageRepository.updateLanguage(language, realm),
                                        () -> CallbackNotifier.complete(itemCallback),
                                        error -> CallbackNotifier.fail(itemCallback, error));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A language not stored yet is saved rather than updated, under the
                            // same last-index reporting rule.
                            Callback itemCallback = new LastItemFailureCallback(this, i, languages, callback);
                            repository.openRealm().executeTransactionAsync(realm -> LanguageRepository.saveLanguage(language, realm),
                                    () -> CallbackNotifier.complete(itemCallback),
                                    error -> CallbackNotifier.fail(itemCallback, error));
                        }
                    }
                }
            }
        }
    }

}
