/*
 * Shows one program. It is looked up in Realm by the language id and name from its arguments, and
 * its source appears read-only in the code editor. Its stored output is rendered as HTML in a
 * WebView styled for the day or night preference. The run button, shown only for runnable
 * programs, opens CompilerActivity with the program id. The share menu sends the source through a
 * chooser, and on return RatingActivity opens unless the app is already rated. Hidden-state
 * changes are posted as IndexedBundle 601.
 */
package program.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.RatingActivity;
import com.torlania.java.modules.course.compiler.CompilerActivity;

import cpp.programming.R;

import app.model.IndexedBundle;
import app.util.PrefsStore;
import app.util.AppUtils;
import app.databinding.FragmentProgramViewBinding;

import app.analytics.AnalyticsHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ProgramViewFragment extends Fragment implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    public FragmentProgramViewBinding binding;
    public int languageId;
    public String programName;
    public ModelProgram program;
    public String language;

    public static ProgramViewFragment newInstance(int languageId,
                                                  String language,
                                                  String programName) {
        Bundle bundle = new Bundle();
        bundle.putInt("languageId", languageId);
        bundle.putString("language", language);
        // Read back under the same key in onCreate.
        bundle.putString("program.name", programName);

        ProgramViewFragment fragment = new ProgramViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            languageId = getArguments().getInt("languageId");
            programName = getArguments().getString("program.name");
            language = getArguments().getString("language");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_program_view,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the hidden flag as is, while ProgramListFragment posts its negation.
        EventBus.getDefault().post(new IndexedBundle(601, hidden));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = binding.toolbar.findViewById(R.id.toolbar_title);
        textView.setText(programName);

        binding.toolbar.setNavigationOnClickListener(v -> {
            // Only pops while this fragment is showing. Popping reverses the add-and-hide
            // transaction from ProgramListAdapter, bringing the list back.
            if (getActivity() != null && isVisible()) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.toolbar.inflateMenu(R.menu.menu_program_view);
        binding.toolbar.setOnMenuItemClickListener(this);

        final RealmConfiguration configuration = Realm.getDefaultConfiguration();
        final Realm realm = Realm.getInstance(configuration);
        // Looks the program up by language id and name. If two programs share a name, the first
        // match wins. If none is found, program stays null, nothing is rendered and the run and
        // share buttons do nothing.
        final ModelProgram storedProgram = realm.where(ModelProgram.class)
                .equalTo("language_id", languageId)
                .equalTo("name", programName)
                .findFirst();
        // Copied before the realm closes so the program stays usable afterwards.
        final ModelProgram copiedProgram = storedProgram != null ? realm.copyFromRealm(storedProgram) : null;
        realm.close();
        program = copiedProgram;

        binding.codeEditor.setLanguage(language);
        // Removing the key listener stops keyboard editing of the shown source.
        binding.codeEditor.setKeyListener(null);

        // onViewCreated already runs on the UI thread, so the render happens immediately.
        // requireNonNull throws if the fragment is not attached.
        Objects.requireNonNull(getActivity()).runOnUiThread(this::renderProgram);

        AnalyticsHelper.logEvent(getContext(),
                "OpenPrograms",
                AppUtils.getLanguageParams(language));

        binding.setListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the run button is handled; other views routed here do nothing.
        switch (view.getId()) {
            case R.id.button_run:
                if (program != null) {
                    Intent intent = new Intent(getContext(), CompilerActivity.class);
                    intent.putExtra("language", language);
                    // The compiler screen receives the program id, not its source text.
                    intent.putExtra("program.id", program.getId());
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    public void renderProgram() {
        if (program != null) {
            binding.codeEditor.setText(program.getProgram());

            String mime = "text/html", encoding = "UTF-8";
            //noinspection ConstantConditions
            WebView webView = binding.outputView;

            // This template goes through String.format below, which fills its one %s with the
            // theme CSS. For the same reason, literal percent signs are doubled: "100%%" becomes
            // "100%". Any new literal percent sign must be doubled too.
            String data = "<!DOCTYPE><html><head>" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "    <meta name=\"mobile-web-app-capable\" content=\"yes\">\n" +
                    "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                    "    <meta http-equiv=\"Cache-control\" content=\"public\">\n" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
                    "<style type=\"text/css\">" +
                    "%s" +
                    "\n.prog_output\n" +
                    "{\n" +
                    "\tmargin-top: 15px;\n" +
                    "}\n" +
                    ".prog_output > pre{\n" +
                    "\twhite-space: pre-wrap;\n" +
                    "\tmin-width: 100%%;\n" +
                    "  \tword-wrap: break-word;\n" +
                    "  \tword-break: break-all;\n" +
                    "}\n" +
                    ".prog_output > pre > img{\n" +
                    "    max-width: 100%%;\n" +
                    "    height: auto;      \n" +
                    "}" +
                    "    </style>\n" +
                    "</head><body><div class=\"prog_output\" id=\"output\">";
            String dayNightModeString = "";
            // Any other mode value leaves the CSS empty, so the page keeps the WebView's default
            // colours.
            switch (PrefsStore.getDayNightMode()) {
                case "night":
                    dayNightModeString = "body,div{color: #C3C5D1;background-color: #1F212B;}";
                    break;
                case "day":
                    dayNightModeString = "body,div{color: #40424C;background-color: #ffffff;}";
                    break;

            }
            String output = program.getOutput();
            // Non-JavaScript output is wrapped in pre to keep its whitespace. JavaScript output is
            // inserted as raw HTML.
            if (!language.equalsIgnoreCase("javascript")) {
                // Output is passed as an argument, so percent signs in it are not interpreted. A
                // null output prints as "null".
                data = String.format(data + "<pre>%s</pre>" + "</div></body></html>", dayNightModeString, output);
            } else {
                data = String.format(data + "%s" + "</div></body></html>", dayNightModeString, output);
            }
            // Relative references in the output resolve against the app's asset folder.
            String baseUrl = "file:///android_asset/";
            webView.loadDataWithBaseURL(baseUrl, data, mime, encoding, "base64");

            // The run button is shown only when the stored program is marked runnable.
            binding.buttonRun.setVisibility(program.isRunnable() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            if (program != null && program.getProgram() != null) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, program.getProgram()
                        + "\n\nMy lesson highlights! Check it out on your phone in Lesson Box: https://share.example/program");
                Intent chooser = Intent.createChooser(sharingIntent, "Share");
                // Request code 201 is matched in onActivityResult, which runs however the user
                // leaves the chooser.
                startActivityForResult(chooser, 201);

            }
        }
        // Returning false reports the menu click as not consumed.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && !PrefsStore.isRated()) {
            startActivity(RatingActivity.getStartIntent(getContext(), "ProgramShare"));
        }
    }

}
