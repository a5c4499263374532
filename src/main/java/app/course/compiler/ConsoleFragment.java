/*
 * Editor page of the playground: it loads code either from a stored program, found in Realm by the
 * "program.id" argument, or from the last draft saved in preferences under the language name,
 * falling back to the language example. Every later edit is written back to that same preference
 * key. Running always starts in runWithInput, which rejects blank code and builds an input dialog,
 * then either shows it or checks connectivity and runs at once; the dialog's Run button repeats
 * that check in onRunConfirmed. runCode moves the host pager to page 1 and hands the code either
 * to WebOutputFragment.loadHtml or to CompileOutputFragment.compile.
 */
package app.course.compiler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.compiler.CompilerActivity;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.analytics.AnalyticsHelper;
import app.databinding.FragmentPlaygroundConsoleBinding;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Arrays;
import java.util.Objects;

public class ConsoleFragment extends Fragment implements AccessoryView.AccessoryListener, View.OnClickListener
{
    /**
     * Languages in this list are rendered as HTML instead of being compiled; List.contains matches
     * exactly and case-sensitively, so "Html" and "HTML" are separate entries.
     */
    public final String[] webLanguages = {"Html", "HTML", "CSS", "JavaScript"};

    public FragmentPlaygroundConsoleBinding binding;
    public String language;
    /**
     * -1 means no stored program, and the editor works from the preference draft instead. With no
     * arguments bundle at all, programId keeps its default of 0, which is not -1, so onViewCreated
     * looks up a program with id 0.
     */
    public int programId;
    public ModelProgram program;

    public LanguageTemplates templates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            language = bundle.getString("language");
            programId = bundle.getInt("program.id", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playground_console, container, false);
        // Sets this fragment as the layout's listener variable and applies it at once, so any
        // click bound to it reaches onClick before the user can interact.
        binding.setListener(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keys from the accessory view are reported to this fragment through its AccessoryListener
        // interface.
        binding.accessoryView.setInterface(this);
        binding.editor.setLanguage(language);
        templates = new LanguageTemplates(language);

        if (programId != -1) {
            // The program is copied out of Realm before the instance is closed, so program stays
            // readable afterwards; a managed object could not be read once its Realm is closed.
            Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());

            RealmQuery<ModelProgram> realmQuery = CommonUtils.newQuery(realm, realm, ModelProgram.class);
            realmQuery.equalTo("id", programId);
            ModelProgram modelProgram = realmQuery.findFirst();

            // An id with no matching row leaves program null, which gives an empty editor here and
            // an empty input field in the run dialog.
            if (modelProgram != null)
                program = realm.copyFromRealm(modelProgram);
            else
                program = null;

            realm.close();

            binding.editor.setText(program != null ? program.getProgram() : "");
        } else {
            // A non-empty saved draft wins. An empty or missing draft falls back to the language
            // example, or to "" when the template has no info for the language.
            binding.editor.setText(TextUtils.isEmpty(PrefsStore.getPrefs().getString(language, null)) ?
                    templates.languageInfo != null ? templates.languageInfo.example : "" :
                    PrefsStore.getPrefs().getString(language, null));
        }

        // Registered after the initial text is set, so later edits are saved through saveCode;
        // that saved draft is what the preference branch above reloads next time.
        binding.editor.setOnTextChangedListener(this::saveCode);

        // hide keyboard.
        Activity activity = Objects.requireNonNull(getActivity());
        // The soft keyboard can only be hidden through the window token of a focused view, so
        // nothing is done when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clearing first keeps menu items added by the host from showing next to this page's
        // items.
        menu.clear();
        menuInflater.inflate(R.menu.menu_playground_console, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case breaks and falls through to the superclass call, so the method returns
        // Fragment's default result whichever item was handled.
        switch (item.getItemId()) {
            case R.id.action_input:
                // The menu's run action always shows the input dialog, whatever the saved
                // preference says; the run button in onClick follows the preference instead.
                runWithInput(Objects.requireNonNull(binding.editor.getText()).toString(), true);
                break;
            case R.id.action_set_default:
                // Replaces the whole editor text with the language example, or with "" when there
                // is no template info.
                binding.editor.setText(templates.languageInfo != null ? templates.languageInfo.example : "");
                break;
            case R.id.action_copy:
                // Copying is only done for non-empty text; an empty editor shows the snackbar
                // below instead.
                if (!Objects.requireNonNull(binding.editor.getText()).toString().equals("")) {
                    Context context = Objects.requireNonNull(getActivity());
                    String toCopy = binding.editor.getText().toString();

                    ClipboardManager clipboard = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Program", toCopy);

                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Copied", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // If the fragment is detached there is no content view to attach a snackbar
                    // to, so the action ends quietly.
                    Activity activity = getActivity();
                    if (activity == null) {
                        break;
                    }
                    String message = "Nothing to copy";
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    sbView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                break;
            case R.id.action_paste:
                // Pasting replaces the whole editor text with the first clip item rather than
                // inserting at the cursor; a clip with no text item leaves the editor unchanged.
                ClipboardManager clipboardManager = (ClipboardManager) Objects.requireNonNull(getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData paste = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
                ClipData.Item pasteItem = paste != null ? paste.getItemAt(0) : null;
                String txt = pasteItem != null && pasteItem.getText() != null ? pasteItem.getText().toString() : null;
                if (txt != null) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
                    ClipData.Item clipItem = clip != null ? clip.getItemAt(0) : null;
                    binding.editor.setText(clipItem != null && clipItem.getText() != null ? clipItem.getText().toString() : null);
                }
                break;
            case R.id.action_clear:
                // clear the editor.
                binding.editor.setText("");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The draft is keyed only by language name, so one draft per language is kept, even while a
     * stored program is open.
     */
    public void saveCode(String toSave) {
        PrefsStore.getPrefs().edit().putString(language, toSave).apply();
    }

    /**
     * Page 1 of the host pager is taken to be the output page. If the fragment there is not the
     * expected type, the pager still moves but nothing runs. The language parameter only decides
     * between web and compiled output. compile receives the host's own language field instead: the
     * activity's language here, the parent's languageName below.
     */
    public final void runCode(String language, String code, String input) {
        AnalyticsHelper.logEvent(getContext(), "RunCode", AppUtils.getLanguageParams(language));
        if (getActivity() instanceof CompilerActivity) {
            CompilerActivity compilerActivity = (CompilerActivity) getActivity();
            if (Arrays.asList(webLanguages).contains(language)) {
                compilerActivity.binding.viewPager.setCurrentItem(1);
                Fragment fragment = compilerActivity.adapter.getFragment(1);
                if (fragment instanceof WebOutputFragment)
                    ((WebOutputFragment) fragment).loadHtml(code);
            } else {
                compilerActivity.binding.viewPager.setCurrentItem(1);
                Fragment fragment = compilerActivity.adapter.getFragment(1);
                if (fragment instanceof CompileOutputFragment)
                    ((CompileOutputFragment) fragment).compile(compilerActivity.language, code, input);
            }
        } else if (getParentFragment() instanceof CompilerFragment) {
            CompilerFragment compilerFragment = (CompilerFragment) getParentFragment();
            if (Arrays.asList(webLanguages).contains(language)) {
                compilerFragment.binding.viewPager.setCurrentItem(1);
                Fragment fragment = compilerFragment.pagerAdapter.getFragment(1);
                if (fragment instanceof WebOutputFragment)
                    ((WebOutputFragment) fragment).loadHtml(code);
            } else {
                compilerFragment.binding.viewPager.setCurrentItem(1);
                Fragment fragment = compilerFragment.pagerAdapter.getFragment(1);
                if (fragment instanceof CompileOutputFragment)
                    ((CompileOutputFragment) fragment).compile(compilerFragment.languageName, code, input);
            }
        }
    }

    /**
     * The accessory token "TAB" becomes a tab character, and any other text is inserted as is. The
     * text goes in at the selection start, so a selected range is not replaced.
     */
    public void insertText(String text) {
        if (text.equals("TAB"))
            Objects.requireNonNull(binding.editor.getText()).insert(binding.editor.getSelectionStart(), "\t");
        else
            Objects.requireNonNull(binding.editor.getText()).insert(binding.editor.getSelectionStart(), text);
    }

    /**
     * Order: hide the keyboard, reject blank code, build the dialog, then either show it or run
     * directly. When showInputDialog is false the dialog is built but never shown. Its field is
     * still read, so the input is the stored program's input when programId is not -1, and ""
     * otherwise.
     */
    public final void runWithInput(String code, boolean showInputDialog) {

        //hide keyboard
        Activity activity = Objects.requireNonNull(getActivity());
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        // Whitespace-only code, for example "  \n", trims to "" and only shows the snackbar.
        if (code.trim().equals("")) {
            Activity currentActivity = getActivity();
            if (currentActivity != null) {
                String message = "No code to run";
                Snackbar snackbar = Snackbar.make(currentActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                sbView.setBackgroundColor(currentActivity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
            return;
        }

        // run with/without input
        AlertDialog.Builder builder = new AlertDialog.Builder(
                Objects.requireNonNull(getActivity()), R.style.StyleAlertDialogTheme);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_input, binding.container, false);

        EditText editText = dialogView.findViewById(R.id.input);
        CheckBox checkbox = dialogView.findViewById(R.id.cbInput);

        if (programId != -1)
            editText.setText(program != null ? program.getInput() : "");

        // The option defaults to true, so the dialog is shown until the user unchecks it. The
        // listener saves the change as soon as the box is toggled, even if the dialog is then
        // cancelled.
        checkbox.setChecked(PrefsStore.getPrefs().getBoolean("input_always", true));
        checkbox.setOnCheckedChangeListener(ConsoleFragment::onInputAlwaysChanged);

        builder.setView(dialogView);

        builder.setPositiveButton(getString(R.string.run), (dialog, which) -> onRunConfirmed(editText, dialog, which));
        builder.setNegativeButton(getString(R.string.cancel), this::onRunCancelled);

        if (showInputDialog)
            builder.show();
        else {
            boolean isNetworkAvailable = false;

            Context context = getContext();
            if (context != null) {

                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // Any connected network counts; whether the compile server is actually
                    // reachable is left to the Retrofit call and its onFailure.
                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network n : networks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(n);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                }
            }

            if (isNetworkAvailable) {
                // The draft is read again from the editor rather than using the code parameter;
                // the two hold the same text when called from onClick or the menu.
                runCode(this.language, Objects.requireNonNull(binding.editor.getText()).toString(), editText.getText().toString());
            } else {
                Activity currentActivity = getActivity();
                String message = getString(R.string.connect_to_internet);

                if (currentActivity != null) {
                    Snackbar snackbar = Snackbar.make(currentActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    sbView.setBackgroundColor(currentActivity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The run button shows the input dialog only when the "input_always" preference, default
        // true, is set.
        runWithInput(Objects.requireNonNull(binding.editor.getText()).toString(), PrefsStore.getPrefs().getBoolean("input_always", true));
    }

    /**
     * Static, so it can be used as a method reference without holding this fragment.
     */
    public static void onInputAlwaysChanged(CompoundButton buttonView, boolean isChecked) {
        CommonUtils.putBoolean("input_always", isChecked);
    }

    /**
     * Called by the dialog's Run button. The dialog and which parameters are not used, because
     * AlertDialog dismisses itself after a button click. The connectivity check and runCode call
     * match the direct path in runWithInput.
     */
    public void onRunConfirmed(EditText editText, DialogInterface dialog, int which) {
        //hide keyboard
        Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        boolean isNetworkAvailable = false;
        Context context = getContext();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network n : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(n);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isNetworkAvailable = true;
                        break;
                    }
                }
            }
        }

        if (isNetworkAvailable) {
            runCode(language, Objects.requireNonNull(binding.editor.getText()).toString(), editText.getText().toString());
        } else {
            Activity currentActivity = getActivity();
            String message = getString(R.string.connect_to_internet);
            if (currentActivity != null) {
                Snackbar snackbar = Snackbar.make(currentActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                sbView.setBackgroundColor(currentActivity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * Hides the keyboard opened for the input field before cancelling, so it does not stay over
     * the editor.
     */
    public void onRunCancelled(DialogInterface dialog, int which) {

        //hide keyboard
        Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        dialog.cancel();
    }
}
