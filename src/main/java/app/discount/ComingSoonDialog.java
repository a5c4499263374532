/*
 * A bottom sheet that the user cannot cancel, which introduces a language passed in its arguments.
 * It shows the language's name and icon, lists the language's description loaded from the API, and
 * offers a subscribe button. The language is read under the "model" key in onCreate and used
 * afterwards by onViewCreated; when it is absent, the sheet closes itself. Every close goes
 * through dismissSafely, and network replies are dropped once the sheet is no longer added and
 * visible.
 */
package app.discount;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescription;
import com.torlania.java.models.course.description.ModelDescriptionData;
import com.torlania.java.models.course.description.ModelLanguageDescriptions;
import com.torlania.java.models.language.ModelLanguage;

import cpp.programming.R;

import app.common.GlideRequest;
import app.util.AppUtils;
import app.util.SnackbarUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import retrofit2.Response;

public class ComingSoonDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreate; it stays null when there is no bundle or no "model" entry.
     */
    public ModelLanguage language;
    /**
     * Set by the caller; when it is null, the subscribe button only closes the sheet.
     */
    public OnSubscribeListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside do not close the sheet; only the close and subscribe
        // buttons do.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            language = (ModelLanguage) bundle.getSerializable("model");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_coming_soon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        Button btnSubscribe = view.findViewById(R.id.btnSubscribe);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        LinearLayout descriptionLayout = view.findViewById(R.id.layoutDescription);

        // Nothing can be shown without a language, so the dialog is dismissed, once it is shown,
        // before any view is filled.
        if(language==null){
            view.post(this::dismissSafely);
            return;
        }

        tvTitle.setText(language.getName());

        // The launcher icon serves as both placeholder and error image; requireNonNull throws when
        // the fragment has no activity.
        GlideRequest<Bitmap> request = app.common.GlideApp.with(Objects.requireNonNull(getActivity()))
                .asBitmap()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher);
        request.load(language.getIcon());
        request.into(ivLogo);

        ivClose.setOnClickListener(v -> dismissSafely());
        btnSubscribe.setOnClickListener(v -> {
            // The sheet closes first, and the listener then receives the language name rather than
            // its id.
            dismissSafely();
            if(listener!=null){
                listener.onSubscribe(language.getName());
            }
        });

        // The spinner shows and the description area stays hidden until a reply or a failure
        // arrives.
        progressBar.setVisibility(View.VISIBLE);
        descriptionLayout.setVisibility(View.GONE);

        // Asked once the view is attached, so that a reply for a sheet still shown always fills it.
        view.post(() -> PhApplication.instance.getApi().getDescriptionAndIndex(language.getLanguageId()).enqueue(new retrofit2.Callback<ModelDescriptionData>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                // A reply that arrives after the sheet has closed or been hidden is ignored, so no
                // view or alert is touched for a closed sheet.
                if (!isAdded() || !isVisible()) return;
                progressBar.setVisibility(View.GONE);
                descriptionLayout.setVisibility(View.VISIBLE);
                // On success only the first description entry is used: its title becomes a heading
                // and each of its text items becomes a paragraph, in order. A missing body, data
                // or entry leaves the area empty but visible.
                if (response.isSuccessful()) {
                    ModelDescriptionData modelDescriptionData = response.body();
                    if (modelDescriptionData != null && modelDescriptionData.getData() != null) {
                        ModelLanguageDescriptions description = modelDescriptionData.getData().getLanguageDescriptions();
                        if (description != null && description.getDescription().size() > 0) {
                            ModelDescription modelDescription = description.getDescription().get(0);
                            if (modelDescription != null) {
                                AppUtils.addTitleView(descriptionLayout, modelDescription.getTitle());
                                for (String desc :
                                        modelDescription.getDescription()) {
                                    AppUtils.addDescriptionView(descriptionLayout, desc);
                                }
                            }
                        }
                    }
                } else {
                    // A non-success status shows an empty description area together with a generic
                    // error alert.
                    SnackbarUtils.showAlert(getActivity(), getString(R.string.msg_error), false, null);
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ModelDescriptionData> call, @NonNull Throwable t) {
                if (!isAdded() || !isVisible()) return;
                // On a network failure only the spinner is removed; the description area stays
                // hidden under the alert.
                progressBar.setVisibility(View.GONE);
                SnackbarUtils.showAlert(getActivity(), getString(R.string.msg_error), false, null);
            }
        }));

    }

    /**
     * Calls dismiss only while the sheet is added and visible, so a close request before it is
     * shown or after it is gone does nothing.
     */
    public final void dismissSafely(){
        if(isAdded() && isVisible()){
            dismiss();
        }
    }

    /**
     * Receives the language name when the subscribe button is pressed.
     */
    public interface OnSubscribeListener{
        void onSubscribe(String lang);
    }


}
