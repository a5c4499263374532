/*
 * Holds the home screen's language data: a map from category key to language data, which the home
 * reply fills, and a list of languages. It also holds a syncer built over a language store on the
 * default Realm configuration.
 */
package app.discount;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageData;

import app.language.sync.LanguageDataSyncer;
import app.data.realm.LanguageRepository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanguageViewModel extends ViewModel {

    public Map<String, ModelLanguageData> languageMap;
    /**
     * Starts as an empty list rather than null, so it can be iterated before any data arrives.
     */
    public List<ModelLanguage> languages = new ArrayList<>();
    public final LanguageDataSyncer repository;
    public final LanguageRepository localSource;

    public LanguageViewModel() {
        localSource = new LanguageRepository(Realm.getDefaultConfiguration());
        // The syncer wraps the same store instance that localSource holds, so both use one store.
        repository = new LanguageDataSyncer(localSource);
    }


}
