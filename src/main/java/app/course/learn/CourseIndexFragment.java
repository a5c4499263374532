/*
 * Shows the course index for the language held in the activity-scoped CourseViewModel. Each resume
 * advances stored progress through CourseProgressHelper, reloads the language's courses, builds
 * the row-type list for CourseAdapter, updates the host's progress text and bar, and installs a
 * CourseScrollListener. Course rows open CourseActivity with request 1004. Its result can lead to
 * the quiz (1007), a complete-course bottom sheet, rating screens or an unlock dialog. The
 * certificate row tries to sync final progress and then finishes through the host, which must be a
 * CourseLearnActivity. The scroll listener reads currentIndex, adapter, layoutManager and binding
 * directly.
 */
package app.course.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.CoursePreviewActivity;
import com.torlania.java.modules.course.QuizActivity;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cpp.programming.R;

import app.base.BaseFragment;
import app.util.DrawableUtils;
import app.util.PrefsStore;
import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;
import app.databinding.FragmentCourseIndexBinding;
import app.auth.signup.SessionManager;
import app.analytics.AnalyticsHelper;
import app.course.quiz.UnlockProDialog;
import app.discount.CourseViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Callback;

public class CourseIndexFragment extends BaseFragment {

    public FragmentCourseIndexBinding binding;
    public CourseViewModel viewModel;
    /**
     * Adapter position of the ongoing course, or -1 when there is none. The rating prompts and the
     * scroll listener both use it.
     */
    public int currentIndex;
    /**
     * Reloaded on every resume and also stored on the view model.
     */
    public RealmResults<ModelCourse> courses;
    public CourseAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set only on a resume where the view model has a quiz; otherwise it keeps an earlier value or
     * stays null.
     */
    public ModelQuiz quiz;

    @Override
    public void initViews() {
        // Scoped to the activity, so every fragment of the same activity shares languageId,
        // courses and the repository.
        viewModel = new ViewModelProvider(activity).get(CourseViewModel.class);
    }

    /**
     * The position argument is not used here. The result comes back under request code 1004 and is
     * handled in onActivityResult.
     */
    public final void openCourse(String courseUriKey, String topicUriKey, String youtubeUriKey, String videoUrl, int position) {

        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("languageId", viewModel.languageId);
        intent.putExtra("courseUriKey", courseUriKey);
        intent.putExtra("topicUriKey", topicUriKey);
        intent.putExtra("youtubeUriKey", youtubeUriKey);
        intent.putExtra("videoUriKey", videoUrl);
        startActivityForResult(intent, 1004);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1007 is the quiz screen's result and 1004 is the course screen's result.
        switch (requestCode) {
            case 1007:
                // A finished quiz hands control straight to the host's onCourseFinished.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("finished")) {
                        boolean isFinished = data.getBooleanExtra("finished", false);
                        if (isFinished) {
                            ((CourseLearnActivity) activity).onCourseFinished();
                        }
                    }
                }
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra("finished")) {
                            boolean isFinished = data.getBooleanExtra("finished", false);
                            if (isFinished) {
                                // A quiz must exist both in the view model and in the field, with
                                // a status that is set and not 2. Only then does finishing a
                                // course lead to the quiz or the continue sheet; in every other
                                // case the host's onCourseFinished runs.
                                if (viewModel.getQuiz() != null && quiz != null && quiz.getQuizStatus() != null && quiz.getQuizStatus() != 2) {
                                    CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
                                    // With every course visited, the quiz opens; otherwise the
                                    // same continue-course sheet as in showCompletionDialog is
                                    // shown.
                                    if (courseRepository.allCoursesVisited(viewModel.languageId)) {
                                        Intent intent = new Intent(activity, QuizActivity.class);
                                        intent.putExtra("languageId", viewModel.languageId);
                                        startActivityForResult(intent, 1007);
                                    } else {
                                        // Blur stays off while the sheet is built. The show
                                        // listener turns it on, and close or continue turn it off
                                        // again.
                                        binding.blurView.setBlurEnabled(false);

                                        final View view = getLayoutInflater().inflate(R.layout.bs_complete_course, null);
                                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
                                        bottomSheetDialog.setCancelable(false);
                                        bottomSheetDialog.setContentView(view);

                                        // After setContentView, the view's parent is the sheet
                                        // container that carries the BottomSheetBehavior, so the
                                        // peek height is set on that parent.
                                        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
                                        int height = getResources().getDimensionPixelSize(R.dimen.dimen_460);
                                        behavior.setPeekHeight(height);

                                        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                                            binding.blurView.setBlurEnabled(false);
                                            if (bottomSheetDialog.isShowing()) {
                                                bottomSheetDialog.dismiss();
                                            }
                                        });

                                        view.findViewById(R.id.btnContinueCourse).setOnClickListener(v -> continueCourse(bottomSheetDialog, v));

                                        bottomSheetDialog.setOnShowListener(dialog -> binding.blurView
                                                .setBlurEnabled(true));
                                        // The sheet is shown only while this fragment is attached
                                        // and the activity is not finishing, because showing a
                                        // dialog on a finishing window can fail.
                                        if (isAdded()) {
                                            if (!activity.isFinishing()) {
                                                bottomSheetDialog.show();
                                            }
                                        }
                                    }
                                } else {
                                    ((CourseLearnActivity) activity).onCourseFinished();
                                }
                            }
                        }
                        // Rating prompts run after a topic was finished and visited. For
                        // currentIndex 1 (the second course), the HotCourse user property is set
                        // and the rating screen opens unless the user already rated.
                        if (data.hasExtra("isFinishAndVisitedTopic")) {
                            boolean isFinishAndVisited = data.getBooleanExtra("isFinishAndVisitedTopic", false);
                            if (isFinishAndVisited) {
                                if (currentIndex == 1) {
                                    JSONObject eventJson = new JSONObject();
                                    try {
                                        eventJson.put("HotCourse", "TRUE");
                                        AnalyticsHelper.setUserProperties(activity, eventJson);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!PrefsStore.isRated()) {

                                        startActivity(RatingActivity.getStartIntent(activity, "2ndTopic"));
                                    }
                                }
                                if (courses != null && currentIndex != 1) {
                                    // The second-to-last course also asks for a rating, e.g. index
                                    // 8 of 10 courses, unless it is the second, which asked above.
                                    if (currentIndex == courses.size() - 2) {
                                        if (!PrefsStore.isRated()) {

                                            startActivity(RatingActivity.getStartIntent(activity, "2ndLastTopic"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (resultCode == 1006) {
                    if (data != null) {
                        String currentSubtopicName = data.getStringExtra("currTitle");
                        String topicUriKey = data.getStringExtra("topicUriKey");

                        try {
                            UnlockProDialog dialog = new UnlockProDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", currentSubtopicName);
                            bundle.putString("key", topicUriKey);
                            dialog.setArguments(bundle);
                            dialog.show(getFragmentManager(), "UnlockPreviewBottomSheet");
                            dialog.listener = this::openPreview;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_index, container, false);

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Restores the current subtopic name when the fragment becomes visible again;
        // PhApplication's currentSubtopic must be set by then.
        if (!hidden) {
            binding.tvSubtopicName.setText(PhApplication.instance.currentSubtopic.getSubtopicName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View decorView = activity.getWindow().getDecorView();
        ViewGroup viewGroup = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // The blur draws the activity content behind it, cleared with the window background, at
        // radius 10. It stays disabled until a bottom sheet is shown.
        binding.blurView.setupWith(viewGroup).setFrameClearDrawable(windowBackground).setBlurAlgorithm(new RenderScriptBlur(activity)).setBlurRadius(10);

        binding.blurView.setBlurEnabled(false);

        CourseProgressHelper progressHelper = new CourseProgressHelper();
        int languageId = viewModel.languageId;
        // Progress is advanced in a transaction before the courses are read, so the adapter sees
        // the updated learning and visited flags.
        Realm.getInstance(Realm.getDefaultConfiguration()).executeTransaction(realm -> progressHelper.resumeLearning(languageId, realm));

        courses = viewModel.courses = viewModel.courseRepository.getCoursesByLanguage(viewModel.languageId);
        // Row types are one 0 per course, then 1 when a quiz exists, then 2 always, then 3 for
        // users without paid access. For example, 10 courses, a quiz and a free user give 13
        // entries, the last at index 12.
        ArrayList<Integer> viewTypes = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            viewTypes.add(0);
        }
        if (viewModel.getQuiz() != null) {
            quiz = viewModel.getQuiz();
            viewTypes.add(1);
        }
        viewTypes.add(2);
        if (!PrefsStore.hasPaidAccess()) {
            viewTypes.add(3);
        }
        layoutManager = (LinearLayoutManager) binding.rvCourseIndex.getLayoutManager();

        if (courses != null) {
            if (courses.size() > 0) {
                adapter = new CourseAdapter(activity, viewModel.languageId, courses, viewTypes);
                // The ongoing course is found before the adapter is attached, and later steps
                // depend on currentIndex being -1 or a valid row.
                currentIndex = adapter.findOngoingCourse();
                binding.rvCourseIndex.setAdapter(adapter);
                adapter.subtopicListener = this::openCourse;
                adapter.quizListener = this::showCompletionDialog;
                // If syncProgress starts no request it returns false, and the screen finishes at
                // once. Otherwise the network callback finishes it.
                adapter.certificateListener = () -> {
                    boolean isContinue = syncProgress();
                    if (!isContinue)
                        finishCourseActivity();
                };
                adapter.whyProListener = this::showProIllustration;

                int totalCount = courses.size();
                // Query over the loaded courses to count the visited ones
                int visitedCount = (int) courses.where().equalTo("visited", Boolean.TRUE).count();
                CourseLearnActivity courseLearnActivity = (CourseLearnActivity) activity;
                // Integer percentage that rounds down. For example, 3 of 8 visited gives 300 / 8 =
                // 37, shown as "37%"; no courses gives 0.
                int progress = totalCount != 0 ? visitedCount * 100 / totalCount : 0;

                courseLearnActivity.binding.tvProgress.setText(String.format("%d%%", progress));
                courseLearnActivity.binding.progressBar.setProgress(progress);

                // Scrolling, the gradient, the scroll listener and the current-topic click are set
                // up only when an ongoing course exists.
                if (currentIndex != -1) {
                    binding.rvCourseIndex.smoothScrollToPosition(currentIndex);
                    BackgroundGradient gradient = PhApplication.instance.backgroundGradient;
                    if (gradient != null) {
                        binding.viewTopGradient.setBackground(DrawableUtils.createGradient(gradient.getTopcolor(), gradient.getBottomcolor()));
                        binding.viewBottom.setBackground(DrawableUtils.createColorDrawable(gradient.getBottomcolor()));
                    }

                    // The listener of an earlier resume goes first.
                    binding.rvCourseIndex.clearOnScrollListeners();
                    binding.rvCourseIndex.addOnScrollListener(new CourseScrollListener(this, viewTypes));

                    binding.layoutCurrentTopic.setOnClickListener(this::openCurrentCourse);
                }
            }
        }

    }

    /**
     * Opens the quiz when every course of the language is visited. Otherwise it shows a
     * non-cancelable sheet whose continue button resumes the ongoing course.
     */
    public final void showCompletionDialog() {
        CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
        if (courseRepository.allCoursesVisited(viewModel.languageId)) {
            Intent intent = new Intent(activity, QuizActivity.class);
            intent.putExtra("languageId", viewModel.languageId);
            startActivityForResult(intent, 1007);
        } else {
            binding.blurView.setBlurEnabled(false);

            final View view = getLayoutInflater().inflate(R.layout.bs_complete_course, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setContentView(view);

            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
            int height = getResources().getDimensionPixelSize(R.dimen.dimen_460);
            behavior.setPeekHeight(height);

            view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                binding.blurView.setBlurEnabled(false);
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.btnContinueCourse).setOnClickListener(v -> continueCourse(bottomSheetDialog, v));

            bottomSheetDialog.setOnShowListener(dialog -> binding.blurView
                    .setBlurEnabled(true));

            if (isAdded()) {
                if (!activity.isFinishing()) {
                    bottomSheetDialog.show();
                }
            }
        }

    }

    public void showProIllustration() {
        activity.openProScreen("ProIllustrationCourse", viewModel.getLanguageName());
    }

    /**
     * Finds the ongoing course again and opens it at the app-wide current subtopic. This needs
     * adapter to be set and findOngoingCourse to return a valid index.
     */
    public void openCurrentCourse(View view) {
        openCourse(Objects.requireNonNull(courses.get(adapter.findOngoingCourse()).getUriKey()), PhApplication.instance.currentSubtopic.getUriKey(), PhApplication.instance.currentSubtopic.getYouTubeLink(), PhApplication.instance.currentSubtopic.getVideoLink(), adapter.ongoingSubtopicPosition);
    }

    /**
     * Dismisses the sheet and turns off the blur before opening the ongoing course, the same way
     * openCurrentCourse does.
     */
    public void continueCourse(BottomSheetDialog bottomSheetDialog, View view) {
        binding.blurView.setBlurEnabled(false);
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }

        openCourse(Objects.requireNonNull(courses.get(adapter.findOngoingCourse()).getUriKey()), PhApplication.instance.currentSubtopic.getUriKey(), PhApplication.instance.currentSubtopic.getYouTubeLink(), PhApplication.instance.currentSubtopic.getVideoLink(), adapter.ongoingSubtopicPosition);
    }

    @Override
    public void setupToolbar() {

    }

    /**
     * Hides the certificate row and re-enables its button, which syncProgress disabled, before the
     * host finishes the course. Nothing happens if the activity is gone or finishing.
     */
    public final void finishCourseActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            adapter.setCertificateVisibility(View.GONE);
            adapter.certificateHolder.binding.buttonCertificate.setEnabled(true);
            ((CourseLearnActivity) Objects.requireNonNull(activity)).onCourseFinished();
        }
    }

    /**
     * Passes an empty language name when the view model has no language.
     */
    public final void openPreview(String title, String key) {
        startActivity(CoursePreviewActivity.getStartIntent(activity, viewModel.language != null ? viewModel.language.getName() : "", title, key));
    }

    /**
     * Returns true only when a sync request was actually enqueued. That requires a logged-in user
     * id, a connected network, a known language and every course of that language visited. Before
     * sending, it records progress as the last subtopic of the last course returned, builds a
     * single LanguageItem marked completed, and shows the certificate row with its button
     * disabled. In every other case it returns false, so the caller finishes right away.
     */
    public final boolean syncProgress() {
        final String userId = SessionManager.getInstance().getLoginData() != null ? SessionManager.getInstance().getLoginData().getUserid() : null;

        if (!TextUtils.isEmpty(userId)) {
            boolean isThereActiveInternetConnection = false;
            Context context = activity;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // Any one network reporting connected is enough; the loop stops at the first
                    // such network.
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isThereActiveInternetConnection = true;
                            break;
                        }
                    }
                }
            }

            if (isThereActiveInternetConnection && viewModel.language != null && viewModel.courseRepository.allCoursesVisited(viewModel.language.getLanguageId())) {

                io.realm.RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();

                RealmResults<ModelCourse> courses = viewModel.courseRepository.getCoursesByLanguage(viewModel.languageId);
                viewModel.courses = courses;
                // The last course in the repository's result for this language is taken as the
                // final course, and its last subtopic as the final subtopic.
                ModelCourse microCourse = courses.get(courses.size() - 1);

                ModelProgress progress = new ModelProgress();
                if (microCourse != null) {
                    RealmList<ModelSubtopic> subtopics = microCourse.getModelSubtopics();
                    if (subtopics != null) {
                        ModelSubtopic subtopic = subtopics.get(subtopics.size() - 1);
                        if (subtopic != null) {
                            progress.setLanguageId(viewModel.language.getLanguageId());
                            progress.setCourseUri(microCourse.getUriKey());
                            progress.setSubtopicUri(subtopic.getUriKey());
                            Realm.getInstance(realmConfiguration).executeTransaction(realm -> ProgressRepository.updateProgress(progress, realm));
                        }
                    }
                }

                RequestSyncProgress requestSyncProgress = new RequestSyncProgress();
                requestSyncProgress.setUserId(userId);

                ArrayList<LanguageItem> languageItems = new ArrayList<>();
                // The course URI stays empty when the last course or its last subtopic is null;
                // the request is then sent with an empty language list.
                if (!TextUtils.isEmpty(progress.getCourseUri())) {
                    adapter.setCertificateVisibility(View.VISIBLE);
                    adapter.certificateHolder.binding.buttonCertificate.setEnabled(false);

                    // This local currentIndex shadows the field and holds the repository's course
                    // sequence, not an adapter position.
                    int currentIndex = viewModel.courseRepository.getCourseSequence(progress.getCourseUri());
                    int currentSubtopicIndex = viewModel.courseRepository.getSubtopicSequence(progress.getSubtopicUri());

                    LanguageItem languageItem = new LanguageItem();

                    languageItem.setLanguageId(viewModel.language.getLanguageId());
                    languageItem.setCurrentCourseSequence(currentIndex);
                    languageItem.setCurrentCourseUri(progress.getCourseUri());
                    languageItem.setCurrentSubtopicSequence(currentSubtopicIndex);
                    languageItem.setCurrentSubtopicUri(progress.getSubtopicUri());
                    languageItem.setLanguagePursuing(1);
                    languageItem.setCourseCompleted(1);
                    languageItem.setWasPro(PrefsStore.hasPaidAccess() ? 1 : 0);
                    languageItems.add(languageItem);
                }

                requestSyncProgress.setLanguage(languageItems);

                // The certificate row stays visible while the request is in flight, and both
                // callbacks hide it again.
                adapter.setCertificateVisibility(View.VISIBLE);
                PhApplication.instance.getApi()
                        .syncToServer(requestSyncProgress)
                        .enqueue(new Callback<SyncToServer>() {
                            @Override
                            public void onResponse(@NonNull retrofit2.Call<SyncToServer> call, @NonNull Response<SyncToServer> response) {
                                adapter.setCertificateVisibility(View.GONE);
                                // Every reply finishes the screen, and the updated time is stored
                                // only for a 200 whose message is "SUCCESS".
                                if (response.code() == 200) {
                                    SyncToServer syncToServer = response.body();
                                    if (syncToServer != null) {
                                        if (syncToServer.getMessage() != null) {
                                            if (syncToServer.getMessage().equals("SUCCESS")) {
                                                PrefsStore.setSyncUpdatedTime(syncToServer.getData().getUpdated_time());
                                            }
                                        }
                                    }
                                }
                                finishCourseActivity();

                            }

                            @Override
                            public void onFailure(@NonNull retrofit2.Call<SyncToServer> call, @NonNull Throwable t) {
                                adapter.setCertificateVisibility(View.GONE);
                                finishCourseActivity();
                            }
                        });

                return true;
            }

        }
        return false;
    }
}
