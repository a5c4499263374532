/*
 * Lists the entries of a reference index and, when one is tapped, opens either a page or a nested
 * list. In onCreate the arguments decide the source: a parcelable sublist passed under
 * reference_index, or index.json in a per-language folder of the app's files directory, parsed
 * with Gson. Each index entry becomes a ModelReference in references, the same list that initViews
 * hands to ReferenceAdapter, so row positions match reIndexes positions. A tap starts
 * ReferenceActivity with a bundle that carries either a file name for a detail page or the entry's
 * sublist for another list.
 */
package app.reference.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.reference.ModelReference;
import com.torlania.java.models.course.reference.ModelReferenceIndex;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.reference.ReferenceActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import cpp.programming.R;

import app.util.CommonUtils;
import app.base.BaseFragment;
import app.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class ReferenceListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Not null once onCreate has run, because an empty bundle replaces missing arguments, and that
     * empty bundle loads nothing.
     */
    public Bundle arguments;
    public ListView referenceList;
    public ReferenceAdapter adapter;
    public ArrayList<ModelReference> references;

    public ModelReferenceIndex[] reIndexes;
    public String languageName;
    public boolean levelMode;
    /**
     * Index value of the row to mark as selected. When it is empty, no row's selection flag is
     * touched.
     */
    public String selectedRow = "";

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        // The adapter shares references, so it shows whatever onCreate loaded into that list.
        adapter = new ReferenceAdapter(activity, references, levelMode);
        referenceList.setAdapter(adapter);
        referenceList.setOnItemClickListener(this);
    }

    /**
     * Reads the whole of index.json into a string and ends every line with a newline. Returns null
     * if the file can't be opened or read.
     */
    public final String getIndexFileJson(String languageName) {
        String jsonString = null;

        String filename = "index.json";
        String path = activity.getFilesDir().getAbsolutePath()
                + File.separator + FileUtils.sanitizeName(languageName) + File.separator;
        File file = new File(CommonUtils.concat(path, filename));
        try {
            FileInputStream indexInputStream = new FileInputStream(file);

            BufferedReader reader = new BufferedReader(new InputStreamReader(indexInputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            jsonString = sb.toString();
            indexInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the selected row before loadReferences compares it with each index entry.
            selectedRow = savedInstanceState.getString("selectedRow", "");
        }

        references = new ArrayList<>();

        arguments = getArguments();

        if (arguments == null)
            arguments = new Bundle();
        else {
            ModelLanguage modelLanguage = (ModelLanguage) arguments.getSerializable("model_language");
            // The file-existence check only decides whether loading happens. loadReferences itself
            // takes the language and title from the arguments, not from this model.
            if (modelLanguage != null && !TextUtils.isEmpty(modelLanguage.getReference())) {
                FileUtils.getInstance();
                String path = PhApplication.instance.getFilesDir().getAbsolutePath()
                        + File.separator + FileUtils.sanitizeName(modelLanguage.getName()) + File.separator;
                if (new File(CommonUtils.concat(path, "index.json")).exists()) {
                    loadReferences();
                }
            } else if (arguments.containsKey("reference_index")) {
                loadReferences();
            } else if (activity != null) {
                // Neither a language reference nor a passed sublist exists, so a styled message is
                // shown in place of a list.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                        "Reference not available",
                        BaseTransientBottomBar.LENGTH_LONG);

                View snackbarView = snackbar.getView();
                TextView tv = snackbarView.findViewById(R.id.snackbar_text);
                CommonUtils.applySnackbarStyle(tv, Color.WHITE,
                        activity, R.color.colorGrayBlue, snackbarView);
                snackbar.show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_list, container, false);
        referenceList = view.findViewById(R.id.lvReference);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The positions line up because references was filled in the same order as reIndexes.
        ModelReferenceIndex modelReferenceIndex = reIndexes[position];

        Bundle bundle = new Bundle();
        bundle.putString("title", modelReferenceIndex.title);
        bundle.putString("language", languageName);

        // A file entry opens a detail page and a sublist entry opens another list. If both are
        // null, the bundle holds only the title and language, with no isDetail flag.
        if (modelReferenceIndex.file != null) {
            bundle.putString("filename", modelReferenceIndex.file);
            bundle.putBoolean("isDetail", true);
        } else if (modelReferenceIndex.sublist != null) {
            bundle.putParcelableArray("reference_index", modelReferenceIndex.sublist);
            bundle.putBoolean("isDetail", false);
        }

        startActivity(ReferenceActivity.createIntent(activity, bundle));
    }

    /**
     * Loads only when both the language and title arguments exist. An exception anywhere stops
     * loading and keeps the entries added so far.
     */
    public final void loadReferences() {
        try {
            if (arguments.containsKey("language")) {
                languageName = arguments.getString("language");
                if (arguments.containsKey("title")) {
                    if (arguments.containsKey("reference_index")) {
                        try {
                            Parcelable[] parcelables = arguments.getParcelableArray("reference_index");
                            // Copies into a typed array because getParcelableArray returns
                            // Parcelable[]. An element of another type throws; the error is
                            // recorded, and the early return also skips reading the level flag.
                            reIndexes = Arrays.copyOf(parcelables, parcelables.length, ModelReferenceIndex[].class);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // The streaming reader is tried first and is closed in finally. The string
                        // reader runs only if the file couldn't be opened as a stream.
                        JsonReader jsonStream = openIndexReader(languageName);
                        if (jsonStream != null) {
                            try {
                                reIndexes = new Gson().fromJson(jsonStream, ModelReferenceIndex[].class);
                            } finally {
                                jsonStream.close();
                            }
                        } else {
                            String indexJson = getIndexFileJson(languageName);
                            reIndexes = new Gson().fromJson(indexJson, ModelReferenceIndex[].class);
                        }
                    }

                    for (int position = 0, indexesLength = reIndexes.length; position < indexesLength; position++) {
                        references.add(new ModelReference(reIndexes[position].index, reIndexes[position].title,
                                reIndexes[position].file,
                                reIndexes[position].sublist));

                        // Example: with selectedRow "3" and indexes "1" and "3", the first row is
                        // set unselected and the second selected.
                        if (!selectedRow.equals("")) {
                            if (reIndexes[position].index.equals(selectedRow)) {
                                references.get(position).setSelected(true);
                            } else {
                                references.get(position).setSelected(false);
                            }
                        }
                    }
                }
                // Read only when a language argument exists; otherwise levelMode stays false.
                if (arguments.containsKey("level"))
                    levelMode = arguments.getBoolean("level");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens index.json for streaming, and the caller owns and must close the returned reader.
     * Returns null when the file can't be opened.
     */
    public final JsonReader openIndexReader(String languageName) {
        String filename = "index.json";
        String path = activity.getFilesDir().getAbsolutePath()
                + File.separator + FileUtils.sanitizeName(languageName) + File.separator;
        File file = new File(CommonUtils.concat(path, filename));
        try {
            FileInputStream indexInputStream = new FileInputStream(file);

            BufferedReader reader = new BufferedReader(new InputStreamReader(indexInputStream));
            return new JsonReader(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
