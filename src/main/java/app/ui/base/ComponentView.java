/*
 * Base FrameLayout for clickable components. Its constructor calls the subclass's initViews before
 * returning. onClick keeps the time of the last accepted click so that clicks within one second of
 * it are ignored.
 */
package app.ui.base;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class ComponentView extends FrameLayout implements View.OnClickListener {

    public String language;
    public long lastClickTime;
    public boolean bottomHidden;

    public ComponentView(@NonNull Context context) {
        super(context);
        lastClickTime = 0L;
        bottomHidden = false;
        // Because initViews runs inside this constructor, subclass field initializers run after it
        // and overwrite any value initViews gave those fields.
        initViews();
    }

    public abstract void initViews();

    public boolean isBottomHidden() {
        return bottomHidden;
    }

    public String getLanguage() {
        return language;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public interface ToggleListener {

        void onToggle(boolean expanded);
    }
}
