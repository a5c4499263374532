/*
 * Shows the result of sending a program to a remote compile service, used for the languages that
 * are not rendered as web pages. The host pager calls compile only after this page's view exists,
 * because compile uses the three views looked up in onViewCreated. compile swaps the placeholder
 * for a progress layout, gets the server language name and version from LanguageTemplates, and
 * creates the shared CompilerApi on the application object on first use. It then queues an
 * asynchronous Retrofit call whose callbacks replace the progress layout with the output text.
 */
package app.course.compiler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.compiler.CompilerResponse;

import cpp.programming.R;

import app.main.core.network.api.ApiBuilder;
import app.main.core.network.api.CompilerApi;

import retrofit2.Response;
import retrofit2.Callback;

public class CompileOutputFragment extends Fragment {
    /**
     * These views stay null until onViewCreated has run, and compile and its callbacks dereference
     * them, so compile must not be called earlier.
     */
    public LinearLayout layoutDefault;
    public LinearLayout progressLayout;
    public TextView outputView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playground_output, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutDefault = view.findViewById(R.id.lloutputdefault);
        progressLayout = view.findViewById(R.id.linear_progress);
        outputView = view.findViewById(R.id.tvOutput);
    }

    /**
     * language only selects the server name and version, while code and input are sent unchanged;
     * when LanguageTemplates has no info for the language, empty strings are sent for both.
     */
    public void compile(String language, String code, String input) {
        layoutDefault.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        outputView.setVisibility(View.GONE);

        LanguageTemplates templates = new LanguageTemplates(language);

        PhApplication application = PhApplication.instance;
        // The client is built once and stored on the application instance, so later compiles from
        // any page reuse it.
        if (application.compilerApi == null) {
            application.compilerApi = new ApiBuilder().compilerApi;
        }
        CompilerApi compilerApi = application.compilerApi;

        compilerApi.compile(
                templates.languageInfo != null ? templates.languageInfo.serverLang : "",
                templates.languageInfo != null ? templates.languageInfo.version : "",
                input,
                code,
                "android"
        )
                .enqueue(new Callback<CompilerResponse>() {
                    @Override
                    public void onResponse(
                            @NonNull retrofit2.Call<CompilerResponse> call,
                            @NonNull Response<CompilerResponse> response
                    ) {
                        // result starts empty, so a successful response with a null body clears
                        // the output view instead of leaving the previous run's text.
                        String result= "";
                        layoutDefault.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        outputView.setVisibility(View.VISIBLE);

                        // Text is only set for a successful HTTP status; for any other status the
                        // output view is made visible with whatever text it already held.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // With an empty error the output is shown alone; otherwise, for
                                // output "5" and error "e", the view shows "5", a blank line, the
                                // literal heading Warning\Error, a blank line, then "e".
                                result = response.body().getError().equals("") ?
                                        response.body().getOutput() :
                                        response.body().getOutput() + "\n\nWarning\\Error\n\n" + response.body().getError();
                            }
                            outputView.setText(result);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<CompilerResponse> call, @NonNull Throwable t) {
                        // A network or conversion failure shows the throwable's localized message
                        // where the program output would go.
                        progressLayout.setVisibility(View.GONE);
                        outputView.setVisibility(View.VISIBLE);
                        outputView.setText(t.getLocalizedMessage());
                        t.printStackTrace();
                    }
                });
    }
}
