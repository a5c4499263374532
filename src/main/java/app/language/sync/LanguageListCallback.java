/*
 * Handles the language-list reply in the progress sync flow. It stores the languages through the
 * activity's language manager, then follows one of two paths. If the login reply carried status
 * items, it rebuilds local learning state and starts LanguageDataDownloadService. Otherwise it may
 * start ProgressSyncService and then opens the next screen. It relies on activity.languageItems
 * being set before this reply arrives, and it works directly on the activity's progress bar,
 * repository and session. A failed request, a missing body or a failed language sync each end with
 * an error message.
 */
package app.language.sync;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelLanguageResponse;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.language.LanguageDataDownloadService;
import com.torlania.java.modules.language.ProgressSyncActivity;
import com.torlania.java.modules.language.ProgressSyncService;

import cpp.programming.R;

import app.common.Callback;
import app.util.AppUtils;
import app.util.SnackbarUtils;
import app.data.realm.LanguageRepository;
import app.auth.signup.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class LanguageListCallback implements retrofit2.Callback<ModelLanguageResponse> {

    /**
     * Every UI update, service start and repository access in this class goes through this
     * reference.
     */
    public final ProgressSyncActivity activity;

    public LanguageListCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ModelLanguageResponse> call, @NonNull Response<ModelLanguageResponse> response) {
        // Only a 2xx reply goes on to the sync; any other status falls through to the snackbar
        // branch at the end.
        if (response.isSuccessful()) {
            ModelLanguageResponse model = response.body();
            if (model != null) {
                // syncLanguages reports back through onSuccess or onError, so every later step
                // runs only after the language data has been stored.
                activity.languageManager.syncLanguages(model.getData(), new Callback() {
                    @Override
                    public void onSuccess() {
                        activity.binding.progressBar.setProgress(20);
                        // Any running download service is stopped first. The branch with status
                        // items starts it again below with fresh extras.
                        activity.stopService(new Intent(activity, LanguageDataDownloadService.class));

                        // A non-empty list of status items from the login reply rebuilds local
                        // state from those items. A null or empty list takes the else branch.
                        if (activity.languageItems != null && activity.languageItems.size() > 0) {
                            // The raw item list is stored in the session under USER_CURRENT_STATUS
                            // before local state is touched.
                            SessionManager.getInstance().updateField(SessionManager.Key.USER_CURRENT_STATUS, activity.languageItems, null);

                            try {
                                Realm realm = activity.languageManager.repository.openRealm();
                                // The reset runs in its own transaction before the per-item
                                // marking below, so each markLanguageLearning is written after the
                                // reset.
                                realm.executeTransaction(LanguageRepository::resetLanguageStates);
                                // This realm is closed here. The loop calls repository.openRealm()
                                // again for each item.
                                realm.close();

                                AppUtils.refreshLanguageData(activity);

                                ArrayList<Integer> courseSelectedList = new ArrayList<>();


                                ArrayList<ModelReference> references = new ArrayList<>();

                                // Each item is marked as learning in its own transaction and then
                                // read back. A language the repository cannot find adds neither a
                                // reference nor a course id.
                                for (LanguageItem languageItem : activity.languageItems) {
                                    int languageId = languageItem.getLanguageId();

                                    LanguageRepository repository = activity.languageManager.repository;
                                    repository
                                        .openRealm()
                                        .executeTransaction(transactionRealm -> repository.markLanguageLearning(languageId, transactionRealm));


                                    ModelLanguage language = activity.languageManager.repository.getLanguage(languageId);
                                    if (language != null) {
                                        // Only languages with a reference add to the courses.ref
                                        // extra, while course languages add their id whether or
                                        // not they have a reference.
                                        if (language.getReference() != null) {
                                            references.add(new ModelReference(language.getReference(), language.isProgram(), language.getLanguageId(),
                                                language.getName()));
                                        }

                                        // Update course list accordingly
                                        if (language.isCourse()) courseSelectedList.add(language.getLanguageId());
                                    }
                                }

                                // Session field 10 receives the course ids, which is an empty list
                                // when no listed language is a course.
                                SessionManager.getInstance().updateField(10, courseSelectedList, null);

                                Intent intentLanguageDataDownload = new Intent(activity, LanguageDataDownloadService.class);

                                // The download is keyed on one item: the first one with
                                // languagePursuing equal to 1, or else the first item. Example:
                                // for items with pursuing values 0, 1, 1, the second item is
                                // chosen.
                                if (activity.languageItems.size() > 0) {
                                    LanguageItem languageItem = null;
                                    for (LanguageItem item : activity.languageItems) {
                                        if (item.getLanguagePursuing() == 1) {
                                            languageItem = item;
                                            break;
                                        }
                                    }

                                    if (languageItem == null) {
                                        languageItem = activity.languageItems.get(0);
                                    }

                                    intentLanguageDataDownload.putExtra("language_sync_data", languageItem);
                                }

                                // Each list extra is added only when it is non-empty, so the
                                // service sees a missing key rather than an empty list.
                                if (courseSelectedList.size() > 0) {
                                    intentLanguageDataDownload.putIntegerArrayListExtra("language", courseSelectedList);
                                }

                                if (references.size() > 0) {
                                    intentLanguageDataDownload.putExtra("courses.ref", references);
                                }

                                activity.startService(intentLanguageDataDownload);
                            } catch (Exception e) {
                                // Any exception during the rebuild ends the flow here: the loader
                                // is hidden and no download service is started, though steps
                                // already done are not rolled back.
                                e.printStackTrace();
                                activity.hideLoader();
                            }
                        } else {
                            // With no status items, a logged-in user with a connected network gets
                            // a progress sync of the locally learning languages. The next screen
                            // opens in every case.
                            String userId = null;
                            if (SessionManager.getInstance().getLoginData() != null)
                                userId = SessionManager.getInstance().getLoginData().getUserid();

                            if (!TextUtils.isEmpty(userId)) {
                                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                                boolean internetExists = false;
                                if (connectivityManager != null) {
                                    // The loop stops at the first network that reports connected.
                                    // No networks, or a null ConnectivityManager, leave
                                    // internetExists false and skip the service.
                                    for (Network network : connectivityManager.getAllNetworks()) {
                                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                        if (networkInfo != null && networkInfo.isConnected()) {
                                            internetExists = true;
                                            break;
                                        }
                                    }
                                }

                                if (internetExists) {
                                    Intent languageIntent = new Intent(activity, ProgressSyncService.class);
                                    ArrayList<Integer> languageIds = new ArrayList<>();
                                    // language.ids lists the id of every learning language.
                                    // languageId is added only when a pursuing language exists.
                                    for (ModelLanguage language : activity.languageManager.repository.getLearningLanguages()) {
                                        languageIds.add(language.getLanguageId());
                                    }

                                    languageIntent.putIntegerArrayListExtra("language.ids", languageIds);

                                    ModelLanguage language = activity.languageManager.repository.getPursuingLanguage();
                                    if (language != null) {
                                        languageIntent.putExtra("languageId", language.getLanguageId());
                                    }

                                    activity.startService(languageIntent);
                                }
                            }

                            activity.openNextScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed language sync shows the sync error toast and ends the sync
                        // through ProgressSyncActivity.finishSync.
                        String errorMsg = activity.getString(R.string.sync_error);
                        if (activity != null)
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                        ProgressSyncActivity.finishSync(activity);
                    }
                });
            } else {
                // A 2xx reply with no body is handled like a failed language sync, not like a
                // failed request.
                String errorMsg = activity.getString(R.string.sync_error);
                if (activity != null)
                    Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                ProgressSyncActivity.finishSync(activity);
            }
        } else {
            // A refused request ends as a failed one does.
            activity.hideLoader();
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }


    /**
     * Retrofit calls this when no usable reply arrived, for example on a network or parse error.
     * The loader is hidden and the generic error is shown.
     */
    @Override
    public void onFailure(@NonNull Call<ModelLanguageResponse> call, @NonNull Throwable t) {
        activity.hideLoader();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }

}
