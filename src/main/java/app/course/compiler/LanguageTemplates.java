package app.course.compiler;

import com.google.gson.Gson;
import com.torlania.java.PhApplication;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import cpp.programming.R;

/**
 * The playground's template of one language: the server language, version and starter example,
 * read from the compiler languages file (res/raw/compiler_languages.json). languageInfo is null
 * for a language the file does not list.
 */
public class LanguageTemplates {

    public LanguageModel languageInfo;

    /**
     * Looks the language up by name, ignoring case, so "Html" and "HTML" find the same entry.
     */
    public LanguageTemplates(String languageName) {
        try (Reader reader = new InputStreamReader(
                PhApplication.instance.getResources().openRawResource(R.raw.compiler_languages), StandardCharsets.UTF_8)) {
            for (LanguageModel model : new Gson().fromJson(reader, LanguageModel[].class)) {
                if (model.languageName.equalsIgnoreCase(languageName)) {
                    languageInfo = model;
                    break;
                }
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
