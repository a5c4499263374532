/*
 * Stand-in backend server for the app: the read-only catalogue it serves from the data files in
 * stubs/server/data (languages, course content, descriptions, programs, similar languages, the
 * lifetime offer and the reference pages, zipped when asked for).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The data files, read once. Every "{base}" in them becomes the server's base URL, so that icons,
 * pictures and archives point at this server. Getters hand out copies.
 */
final class Catalogue {

    static final String BASE = "{base}";

    private final File dir;
    private final String baseUrl;
    private final JsonObject languages;
    private final Map<Integer, JsonObject> languagesById = new LinkedHashMap<>();
    private final JsonObject descriptions;
    private final JsonObject similar;
    private final JsonObject billing;

    Catalogue(File dir, String baseUrl) throws IOException {
        this.dir = dir;
        this.baseUrl = baseUrl;
        languages = read("languages.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> category : languages.getAsJsonObject("data").entrySet()) {
            for (JsonElement language : category.getValue().getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject item = language.getAsJsonObject();
                languagesById.putIfAbsent(item.get("language_id").getAsInt(), item);
            }
        }
        descriptions = read("descriptions.json").getAsJsonObject();
        similar = read("similar.json").getAsJsonObject();
        billing = read("billing.json").getAsJsonObject();
    }

    /**
     * Finds the data folder: the system property "backend.data", else stubs/server/data under the
     * working directory or one of its parents.
     */
    static File findDataDir() {
        String configured = System.getProperty("backend.data");
        if (configured != null) {
            return new File(configured);
        }
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server/data");
            if (new File(candidate, "languages.json").isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dbackend.data=<folder>");
    }

    /** ModelLanguageResponse: categories, each with its languages. */
    JsonObject languageResponse() {
        return languages.deepCopy();
    }

    /** Every language once, in catalogue order. */
    List<JsonObject> allLanguages() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject language : languagesById.values()) {
            all.add(language.deepCopy());
        }
        return all;
    }

    JsonObject language(int id) {
        JsonObject language = languagesById.get(id);
        return language == null ? null : language.deepCopy();
    }

    /** Languages whose name or tag contains the query, ignoring case; all of them for an empty query. */
    List<JsonObject> search(String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject language : allLanguages()) {
            String name = text(language, "name").toLowerCase(Locale.ROOT);
            String tag = text(language, "tag").toLowerCase(Locale.ROOT);
            if (needle.isEmpty() || name.contains(needle) || tag.contains(needle)) {
                found.add(language);
            }
        }
        return found;
    }

    /** The languages listed as similar to the given one, in the listed order. */
    List<JsonObject> similarTo(int id) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray ids = similar.getAsJsonArray(String.valueOf(id));
        if (ids != null) {
            for (JsonElement other : ids) {
                JsonObject language = language(other.getAsInt());
                if (language != null) {
                    found.add(language);
                }
            }
        }
        return found;
    }

    /**
     * ModelCourseNew for the ids: the courses of every id that has content, and the final quiz of
     * the first of them. Null when none has content.
     */
    JsonObject courses(List<Integer> ids) throws IOException {
        JsonObject result = null;
        JsonArray courses = new JsonArray();
        for (int id : ids) {
            File file = new File(dir, "courses/" + id + ".json");
            if (!file.isFile()) {
                continue;
            }
            JsonObject content = read("courses/" + id + ".json").getAsJsonObject();
            if (result == null) {
                result = new JsonObject();
                result.add("quizContent", content.get("quizContent"));
            }
            courses.addAll(content.getAsJsonArray("courseContent"));
        }
        if (result != null) {
            result.add("courseContent", courses);
        }
        return result;
    }

    /** How many courses a language has; 0 without content. */
    int courseCount(int id) throws IOException {
        JsonObject content = courses(Arrays.asList(id));
        return content == null ? 0 : content.getAsJsonArray("courseContent").size();
    }

    /**
     * ModelDescriptionData for a language: its descriptions and its topic index (the "index"
     * entry of descriptions.json); empty lists when there are none.
     */
    JsonObject descriptions(int id) {
        JsonObject languageDescriptions = new JsonObject();
        languageDescriptions.addProperty("languageId", id);
        JsonArray list = descriptions.getAsJsonArray(String.valueOf(id));
        languageDescriptions.add("description", list == null ? new JsonArray() : list.deepCopy());
        JsonObject data = new JsonObject();
        data.add("languageDescriptions", languageDescriptions);
        JsonObject indexes = descriptions.getAsJsonObject("index");
        JsonArray index = indexes == null ? null : indexes.getAsJsonArray(String.valueOf(id));
        data.add("index", index == null ? new JsonArray() : index.deepCopy());
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    /** ModelProgramResponse with the programs of every id. */
    JsonObject programs(List<Integer> ids) throws IOException {
        JsonArray programs = new JsonArray();
        for (int id : ids) {
            if (new File(dir, "programs/" + id + ".json").isFile()) {
                programs.addAll(read("programs/" + id + ".json").getAsJsonObject().getAsJsonArray("programList"));
            }
        }
        JsonObject response = new JsonObject();
        response.add("programList", programs);
        return response;
    }

    /**
     * ModelBillingResponse: the lifetime card, whose offer ends offerSeconds from now. A trial
     * request gets the trial button text.
     */
    JsonObject lifetimeOffer(boolean trial) {
        JsonObject response = new JsonObject();
        JsonObject cards = billing.getAsJsonObject("modelPremiumCards").deepCopy();
        JsonObject card = cards.getAsJsonObject("lifetimeCard");
        card.addProperty("offerTimer", System.currentTimeMillis() / 1000 + billing.get("offerSeconds").getAsLong());
        if (trial) {
            card.addProperty("buttonText", billing.get("trialButtonText").getAsString());
        }
        response.add("modelPremiumCards", cards);
        return response;
    }

    /** The product ids that the lifetime card sells. */
    List<String> lifetimeSkus() {
        JsonObject card = billing.getAsJsonObject("modelPremiumCards").getAsJsonObject("lifetimeCard");
        return Arrays.asList(card.get("actualPrice").getAsString(), card.get("cutPrice").getAsString());
    }

    /**
     * The reference archive of a language: index.json and the pages of reference/&lt;id&gt;,
     * zipped now. Null when the language has no reference folder.
     */
    byte[] referenceZip(int id) throws IOException {
        File folder = new File(dir, "reference/" + id);
        File[] files = folder.listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return null;
        }
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A web page of pages/ (privacy, terms, community), or null when there is none. */
    byte[] page(String name) throws IOException {
        File file = new File(dir, "pages/" + name);
        return name.matches("[a-z]+\\.html") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonElement read(String name) throws IOException {
        String raw = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(raw.replace(BASE, baseUrl));
    }
}
