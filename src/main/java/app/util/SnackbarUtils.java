package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

/**
 * Snackbars, toasts and the keyboard, in the app's alert style: white text on gray-blue.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * The current time in whole seconds since the epoch.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * An alert on the activity's content; with showRetry and a listener it has a Retry action.
     */
    public static void showAlert(Activity activity, String message, boolean showRetry, View.OnClickListener retryListener) {
        showAlertWithRetry(activity, message, showRetry, "", retryListener, true);
    }

    /**
     * An alert on the activity's content. An empty actionText names the action Retry.
     */
    public static void showAlertWithRetry(Activity activity, String message, boolean showRetry, String actionText,
                                          View.OnClickListener retryListener, boolean styled) {
        if (activity == null) {
            return;
        }
        showAlertSnackbar(activity.findViewById(android.R.id.content), message, showRetry, actionText, retryListener,
                null, styled);
    }

    /**
     * An alert on root. The action shows only when showRetry is set and retryListener is given;
     * an empty or null actionText names it Retry. callback, when given, hears the snackbar's
     * show and dismiss. styled gives it the app's alert colours.
     */
    public static void showAlertSnackbar(View root, String message, boolean showRetry, String actionText,
                                         View.OnClickListener retryListener, Snackbar.Callback callback, boolean styled) {
        if (root == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
        if (showRetry && retryListener != null) {
            String action = TextUtils.isEmpty(actionText) ? root.getContext().getString(R.string.retry) : actionText;
            snackbar.setAction(action, retryListener);
            if (styled) {
                snackbar.setActionTextColor(Color.WHITE);
            }
        }
        if (callback != null) {
            snackbar.addCallback(callback);
        }
        if (styled) {
            style(snackbar, root.getContext());
        }
        snackbar.show();
    }

    /**
     * A snackbar on root, for screens such as bottom sheets that are not the activity's content.
     */
    public static void showViewSnackbar(View root, String message) {
        if (root == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
        style(snackbar, root.getContext());
        snackbar.show();
    }

    public static void showSnackbar(AppCompatActivity activity, String message) {
        if (activity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        style(snackbar, activity);
        snackbar.show();
    }

    /**
     * A snackbar raised by bottomMargin pixels, e.g. above the navigation bar.
     */
    public static void showSnackbarWithMargin(Activity activity, String message, int duration, int bottomMargin) {
        if (activity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);
        View snackbarView = snackbar.getView();
        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin += bottomMargin;
            snackbarView.setLayoutParams(params);
        }
        style(snackbar, activity);
        snackbar.show();
    }

    /**
     * The height of the system navigation bar in pixels, or 0 when the system names none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the soft keyboard from the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (inputMethodManager != null && focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static void style(Snackbar snackbar, Context context) {
        View snackbarView = snackbar.getView();
        CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, context,
                R.color.colorGrayBlue, snackbarView);
    }
}
