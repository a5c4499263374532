/*
 * Fills layoutMain with the description of the language chosen in the activity-scoped
 * CourseViewModel. It reads the first stored ModelLanguageDescriptions for that languageId and
 * adds a title view per section, followed by one description view per line. When there is no
 * record or no section list, it adds a single "no description" title instead.
 */
package com.torlania.java.modules.course.description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;

import cpp.programming.R;

import app.base.BaseFragment;
import app.util.AppUtils;
import app.discount.CourseViewModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Objects;

public class DescriptionFragment extends BaseFragment {

    public LinearLayout layoutMain;

    @Override
    public void initViews() {
        CourseViewModel viewModel = new ViewModelProvider(activity).get(CourseViewModel.class);
        int languageId = viewModel.languageId;
        // A Realm instance is opened for this method only and closed at its end, after all text
        // has been copied into views.
        Realm realm = Realm.getInstance(Objects.requireNonNull(Realm.getDefaultConfiguration()));
        RealmQuery<ModelLanguageDescriptions> modelLanguageDescriptionsRealmQuery = realm.where(ModelLanguageDescriptions.class);
        modelLanguageDescriptionsRealmQuery.equalTo("languageId", languageId);
        ModelLanguageDescriptions modelLanguageDescriptions = modelLanguageDescriptionsRealmQuery.findFirst();
        // initViews must run after onCreateView; without a view nothing is added, though the Realm
        // is still closed.
        if (getView() != null) {
            layoutMain = getView().findViewById(R.id.layoutMain);
            if (modelLanguageDescriptions != null && modelLanguageDescriptions.getDescription() != null) {
                for (ModelDescription modelDescription : modelLanguageDescriptions.getDescription()) {
                    AppUtils.addTitleView(layoutMain, modelDescription.getTitle());
                    RealmList<String> lines = modelDescription.getDescription();
                    // A section with a null line list shows only its title.
                    if (lines != null) {
                        for (String line : lines) {
                            AppUtils.addDescriptionView(layoutMain, line);
                        }
                    }
                }
            } else {
                AppUtils.addTitleView(layoutMain, getString(R.string.no_description));
            }
        }
        // The views keep plain String values read earlier, so closing here does not affect what
        // they show.
        realm.close();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain layoutMain, which initViews looks up.
        return inflater.inflate(R.layout.fragment_description, container, false);
    }

    @Override
    public void setupToolbar() {
    }
}
