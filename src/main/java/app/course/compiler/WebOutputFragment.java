package app.course.compiler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cpp.programming.R;

import app.databinding.FragmentPlaygroundWebOutputBinding;
import app.util.PrefsStore;
import app.util.CommonUtils;

public class WebOutputFragment extends Fragment {

    public FragmentPlaygroundWebOutputBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_playground_web_output, container, false);

        return binding.getRoot();
    }

    /**
     * Needs the binding from onCreateView, so the view must exist before this is called.
     */
    public void loadHtml(String code) {
        binding.layoutDefault.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // wrap the page in the colours of the current day/night theme
        if(PrefsStore.getDayNightMode().equals("night"))
            code = CommonUtils.concat("<HTML> <head><style  type=\"text/css\">body,div{color: #C3C5D1;background-color: #1F212B;}</style></head><body><div>", code, "</div></body></HTML>");
        else if(PrefsStore.getDayNightMode().equals("day"))
            code = CommonUtils.concat("<HTML> <head><style  type=\"text/css\">body,div{color: #40424C;background-color: #ffffff;}</style></head><body><div>", code, "</div></body></HTML>");
        // Only the modes "night" and "day" are wrapped in theme colours; any other mode loads the
        // code unwrapped. The page is loaded as it is, so '#' and '%' in it stay text.
        binding.webView.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
    }
}
