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

import p.c0;
import p.d_2;

/**
 * Output page for compiled languages. It shows a progress layout while a request is in flight,
 * then the output text.
 */
public class CompileOutputFragment extends Fragment {
    public LinearLayout layoutDefault;
    public LinearLayout progressLayout;
    public TextView outputView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playground_output, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutDefault = view.findViewById(R.id.lloutputdefault);
        progressLayout = view.findViewById(R.id.linear_progress);
        outputView = view.findViewById(R.id.tvOutput);
    }

    /**
     * The three view fields are set in onViewCreated, so this must not be called before the view
     * exists.
     */
    public void compile(String language, String code, String input) {
        layoutDefault.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        outputView.setVisibility(View.GONE);

        LanguageTemplates templates = new LanguageTemplates(language);

        PhApplication application = PhApplication.instance;
        // The API client is built once and then shared through the application instance.
        if (application.compilerApi == null) {
            application.compilerApi = new ApiBuilder().compilerApi;
        }
        CompilerApi compilerApi = application.compilerApi;

        // For a language without template info, empty strings are sent as the server language and
        // version.
        compilerApi.compile(
                templates.languageInfo != null ? templates.languageInfo.serverLang : "",
                templates.languageInfo != null ? templates.languageInfo.version : "",
                input,
                code,
                "android"
        )
                .o0(new d_2<CompilerResponse>() {
                    @Override
                    public void a(
                            @NonNull p.b<CompilerResponse> call,
                            @NonNull c0<CompilerResponse> response
                    ) {
                        String result= "";
                        layoutDefault.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        outputView.setVisibility(View.VISIBLE);

                        // When this check fails, progress is still hidden and the output view
                        // shown, holding whatever text it had before.
                        if (response.a()) {
                            if (response.b != null) {
                                // With output "5" and error "", the view shows "5". With error
                                // "x", it shows "5", a blank line, "Warning\Error", a blank line,
                                // then "x".
                                result = response.b.getError().equals("") ?
                                        response.b.getOutput() :
                                        response.b.getOutput() + "\n\nWarning\\Error\n\n" + response.b.getError();
                            }
                            outputView.setText(result);
                        }
                    }

                    @Override
                    public void b(@NonNull p.b<CompilerResponse> call, @NonNull Throwable t) {
                        outputView.setText(t.getLocalizedMessage());
                        t.printStackTrace();
                    }
                });
    }
}
