/*
 * Routes a tap on a language to the right screen. onLanguageSelected loads the language from Realm
 * and stores its background gradient on the application instance, then branches. A coming-soon tag
 * opens a subscribe dialog, and a language not yet being learned opens the get-started screen. A
 * downloaded language with courses opens the learning screen. Anything else marks the language as
 * learning, starts the download service and shows a download dialog. The branches that need a
 * network fall back to showNoInternetError, whose retry action runs onLanguageSelected again with
 * the same id.
 */
package app.course.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.language.ModelReference;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import cpp.programming.R;

import app.util.SnackbarUtils;
import app.util.AppUtils;
import app.analytics.AnalyticsHelper;
import app.discount.DownloadDialog;
import app.discount.ComingSoonDialog;
import app.auth.signup.SessionManager;
import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageItemClickHandler {
    /**
     * Passed unchanged to CourseLearnActivity and DownloadDialog.
     */
    public final String source;
    public final LanguageRepository languageRepo;
    /**
     * May be null, in which case onLanguageSelected does nothing.
     */
    public final Context context;

    public LanguageItemClickHandler(Context context, String source) {
        this.context = context;
        this.source = source;
        // Built once here and used only for the first lookup; the download path makes its own
        // repository.
        languageRepo = new LanguageRepository(Realm.getDefaultConfiguration());
    }

    /**
     * A null context, or an id with no stored language, ends the call silently.
     */
    public void onLanguageSelected(final int languageId) {
        if (context == null) return;

        final ModelLanguage modelLanguage = languageRepo.getLanguage(languageId);
        if (modelLanguage == null) return;

        // Set before branching, so every path past this line, including the coming-soon and
        // offline ones, leaves behind the gradient that UnlockProDialog later reads.
        PhApplication.instance.backgroundGradient = modelLanguage.getBackgroundGradient();
        // Either spelling matches, ignoring case; a null tag goes to the learning branches.
        if (modelLanguage.getTag() != null && (modelLanguage.getTag().equalsIgnoreCase("Comming Soon") || modelLanguage.getTag().equalsIgnoreCase("Coming Soon"))) {
            boolean isConnected = false;
            // Online means some network reports itself connected. The scan stops at the first such
            // network, and a missing ConnectivityManager counts as offline.
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }
            if (isConnected) {
                // Outside an AppCompatActivity, the online coming-soon path shows nothing.
                if (context instanceof AppCompatActivity) {
                    final ComingSoonDialog comingSoonDialog = new ComingSoonDialog();
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("model", modelLanguage);
                    comingSoonDialog.setArguments(bundle);
                    comingSoonDialog.show(
                            ((AppCompatActivity) context).getSupportFragmentManager(),
                            "ComingSoonBottomSheet");
                    // The listener is attached after show(); subscribing calls onSubscribeClicked
                    // with a title.
                    comingSoonDialog.listener = this::onSubscribeClicked;
                }
            } else {
                showNoInternetError(languageId);
            }

        } else {
            if (!modelLanguage.isLearning()) {
                context.startActivity(GetStartedActivity.createIntent(context, modelLanguage.getName(), modelLanguage.getLanguageId(), modelLanguage.getIcon()));
            } else {
                final CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
                // Both checks are needed: a language flagged as downloaded but with zero stored
                // courses still takes the download path.
                if (modelLanguage.isDownloaded() && courseRepository.countCoursesByLanguage(languageId) != 0) {
                    context.startActivity(CourseLearnActivity.getStartIntent(context, modelLanguage.getLanguageId(), modelLanguage.getName(), source));
                } else {
                    boolean isConnected = false;
                    final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        for (Network network : connectivityManager.getAllNetworks()) {
                            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            if (networkInfo != null && networkInfo.isConnected()) {
                                isConnected = true;
                                break;
                            }
                        }
                    }
                    if (isConnected) {
                        int selectedLanguageId = modelLanguage.getLanguageId();
                        if (context != null) {
                            LanguageRepository languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
                            ArrayList<Integer> languageIds = new ArrayList<>();
                            ArrayList<ModelReference> referenceList = new ArrayList<>();
                            // executeTransaction commits the learning flag before the language is
                            // read again on the next line.
                            languageRepository.openRealm().executeTransaction((realm) -> languageRepository.markLanguageLearning(selectedLanguageId, realm));
                            ModelLanguage language = languageRepository.getLanguage(selectedLanguageId);
                            if (language != null) {
                                // Example: a course language that is not a program and has an
                                // empty reference gives languageIds holding its id and an empty
                                // referenceList.
                                if (!TextUtils.isEmpty(language.getReference()) || language.isProgram()) {
                                    referenceList.add(new ModelReference(language.getReference(), language.isProgram(), language.getLanguageId(), language.getName()));
                                }
                                if (language.isCourse()) {
                                    languageIds.add(language.getLanguageId());
                                }
                            }
                            // The id list is passed to the session even when it is empty.
                            SessionManager.getInstance().updateField(10, languageIds, null);
                            final Pair<ArrayList<Integer>, ArrayList<ModelReference>> pair = new Pair<>(languageIds, referenceList);
                            Intent intent = new Intent(context, LanguageDataDownloadService.class);
                            // languageIds holds at most this one id, so get(0) is the selected
                            // language.
                            if (pair.first.size() > 0) {
                                intent.putIntegerArrayListExtra("language", pair.first);
                                Integer firstLanguageId = pair.first.get(0);
                                // Stays null when there is no login data, no status list or no
                                // item with the same id, and the null is still put as the extra.
                                LanguageItem languageItem = null;
                                if (SessionManager.getInstance().getLoginData() != null) {
                                    List<LanguageItem> statusItems = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
                                    if (statusItems != null) {
                                        Iterator<LanguageItem> iterator = statusItems.iterator();

                                        while (iterator.hasNext()) {
                                            LanguageItem item = iterator.next();
                                            // The first matching status item is used.
                                            if (item.getLanguageId() == firstLanguageId) {
                                                languageItem = item;
                                                break;
                                            }
                                        }
                                    }
                                }
                                intent.putExtra("language_sync_data", languageItem);
                            }
                            // Each extra is added only when its list is non-empty, yet the service
                            // is started in every case.
                            if (pair.second.size() > 0) {
                                intent.putExtra("courses.ref", pair.second);
                            }
                            context.startService(intent);
                        }
                        // Shown after the service starts, and only from an AppCompatActivity.
                        if (context instanceof AppCompatActivity) {
                            DownloadDialog.newInstance(modelLanguage.getLanguageId(), modelLanguage.getName(), false, source)
                                    .show(((AppCompatActivity) context).getSupportFragmentManager(), "BottomSheetDownloadSync");
                        }
                    } else {
                        showNoInternetError(languageId);
                    }
                }
            }
        }
    }

    /**
     * An Activity gets an alert whose action retries the whole selection, connectivity check
     * included; any other context gets a long toast with no retry.
     */
    public final void showNoInternetError(final int languageId) {
        if (context instanceof Activity) {
            SnackbarUtils.showAlert((Activity) context, context.getString(R.string.err_no_internet), true, v -> {
                onLanguageSelected(languageId);
            });
        } else {
            final String message = context.getString(R.string.err_no_internet);
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onSubscribeClicked(String title) {
        // The context is cast to AppCompatActivity, so this needs one; the title becomes the
        // language parameters of the analytics event.
        SnackbarUtils.showSnackbar((AppCompatActivity) context, context.getString(R.string.you_have_subsribed));
        AnalyticsHelper.logEvent(context, "EnableUpCompingCourseNotification", AppUtils.getLanguageParams(title));
    }
}
