package app.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.interaction.components.common.AnswerResult;
import cpp.programming.R;

/**
 * Base of the app's screens. A subclass builds its views in initViews, which runs from onCreate,
 * and frees what it holds in releaseResources, which runs from onDestroy. It also runs runtime
 * permission requests for its fragments and opens the pro screen.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Told whether the permissions asked for with a request code were granted.
     */
    public interface PermissionListener {

        void onPermissionResult(int requestCode, boolean granted);
    }

    public final SparseArray<PermissionListener> permissionListeners = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    public abstract void initViews();

    public abstract void releaseResources();

    @Override
    public void onClick(View v) {
    }

    /**
     * Asks for the camera and/or storage permission. When everything asked for is already granted,
     * the listener hears at once; otherwise it hears from onRequestPermissionsResult under the same
     * request code.
     */
    public void requestPermission(PermissionListener listener, int requestCode, boolean camera, boolean storage) {
        List<String> missing = new ArrayList<>();
        if (camera && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (storage && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            listener.onPermissionResult(requestCode, true);
            return;
        }
        permissionListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = permissionListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        permissionListeners.remove(requestCode);
        // An empty result means the request was interrupted, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        listener.onPermissionResult(requestCode, granted);
    }

    /**
     * Opens the pro screen, telling it where it was opened from and for which language.
     */
    public void openProScreen(String source, String languageName) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.torlania.java.modules.pro.ProActivityV2");
        intent.putExtra("source", source);
        intent.putExtra("language", languageName);
        startActivity(intent);
    }

    /**
     * Reports a finished purchase flow to the screen that opened this one.
     */
    public void onPurchaseFlowCompleted(String source, String sku, String purchaseType, String orderId) {
        setResult(RESULT_OK);
    }

    public BottomSheetDialog resultDialog;

    /**
     * Shows whether the answer was right, with its explanation. The sheet's button closes it and
     * runs onClose.
     */
    public void showAnswerResult(AnswerResult result, String explanation, boolean quizMode, View.OnClickListener onClose) {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        View view = View.inflate(this, R.layout.bs_answer_result, null);
        boolean correct = result == AnswerResult.CORRECT;
        TextView textResult = view.findViewById(R.id.textResult);
        textResult.setText(correct ? R.string.answer_correct : R.string.answer_wrong);
        textResult.setTextColor(correct ? 0xFF2E7D32 : 0xFFC62828);
        ((TextView) view.findViewById(R.id.textExplanation)).setText(explanation);
        Button button = view.findViewById(R.id.buttonContinue);
        button.setText(correct || quizMode ? R.string.action_continue : R.string.action_try_again);
        resultDialog = new BottomSheetDialog(this);
        resultDialog.setCancelable(false);
        resultDialog.setContentView(view);
        BottomSheetDialog dialog = resultDialog;
        button.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.onClick(v);
        });
        dialog.show();
    }
}
