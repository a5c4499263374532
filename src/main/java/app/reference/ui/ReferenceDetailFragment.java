/*
 * Shows one reference page from the app's private files in a web view and keeps its title current.
 * The arguments supply a file name, a title and a language. The page URL is built from the files
 * directory, a folder named after the sanitized language, and the file name. On first creation the
 * page is loaded from that URL. After recreation the web view's saved state is restored instead,
 * which relies on onSaveInstanceState having stored it.
 */
package app.reference.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torlania.java.custom.view.BetterWebView;

import cpp.programming.R;

import app.util.CommonUtils;

import app.analytics.AnalyticsHelper;
import app.util.AppUtils;
import app.util.FileUtils;

import java.io.File;
import java.util.Objects;

@SuppressWarnings("deprecation")
public class ReferenceDetailFragment extends Fragment {

    public BetterWebView wvReference;
    public String pageTitle;
    public String fileName;
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its fields, across configuration changes of the
        // host activity.
        setRetainInstance(true);

        if (getArguments() != null) {
            fileName = getArguments().getString("filename");
            pageTitle = getArguments().getString("title");
            language = getArguments().getString("language");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refrence_detail, container, false);

        RelativeLayout rlFooter = view.findViewById(R.id.rlFooter);

        wvReference = view.findViewById(R.id.wvReference);
        wvReference.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorWhite));
        wvReference.setWebChromeClient((new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means the page has fully loaded, so the title is read here as well
                // as in onPageFinished.
                if (newProgress == 100) {
                    try {
                        pageTitle = view.getTitle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));

        wvReference.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    pageTitle = view.getTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (savedInstanceState == null) {
            wvReference.loadUrl(CommonUtils.newStringBuilder("file://").append(Objects.requireNonNull(getContext()).getFilesDir().getAbsolutePath() + File.separator + FileUtils.sanitizeName(language) + File.separator).append(fileName).toString());
        } else {
            wvReference.restoreState(savedInstanceState);
        }

        // Logged on every view creation, including after a restore.
        AnalyticsHelper.logEvent(getContext(), "OpenReference", AppUtils.getLanguageParams(language));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the web view's back and forward state so the restoreState branch in onCreateView
        // can bring it back.
        wvReference.saveState(outState);
    }
}
