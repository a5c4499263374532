/*
 * Bottom sheet that offers unlocking courses for a named course. onCreate reads the name and key
 * from the arguments. onViewCreated writes the name into the header, tints the header and shadow
 * with the gradient that LanguageItemClickHandler stores on the application, and wires the two
 * buttons. Preview dismisses the sheet and then passes the name and key to an optional listener;
 * close only dismisses.
 */
package app.course.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import cpp.programming.R;

import app.util.DrawableUtils;

public class UnlockProDialog extends BottomSheetDialogFragment {
    public String courseName;
    public String courseKey;
    public OnUnlockListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // close it.
        setCancelable(false);

        final Bundle args = getArguments();
        if (args != null) {
            // Using the current field as the default keeps any value set before showing when the
            // key is absent.
            courseName = args.getString("name", courseName);
            courseKey = args.getString("key", courseKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_unlock_pro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View headerView = view.findViewById(R.id.layoutHeader);
        final View shadow = view.findViewById(R.id.shadow);
        final ImageView closeView = view.findViewById(R.id.ivClose);
        final TextView header = view.findViewById(R.id.tvHeader);
        final Button previewBtn = view.findViewById(R.id.btnPreview);

        header.setText(String.format(getString(R.string.unlock_all_courses_including), courseName));

        final BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        // With no stored gradient, the layout's own backgrounds stay.
        if (backgroundGradient != null) {
            headerView.setBackground(DrawableUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor()));
            shadow.setBackground(DrawableUtils.createColorDrawable(backgroundGradient.getBottomcolor()));
        }

        previewBtn.setOnClickListener(v -> {
            dismiss();
            // The listener is optional and is called after dismiss().
            if (listener != null) {
                listener.onUnlock(courseName, courseKey);
            }
        });

        closeView.setOnClickListener(v -> dismiss());
    }

    public interface OnUnlockListener {
        void onUnlock(String name, String key);
    }
}
