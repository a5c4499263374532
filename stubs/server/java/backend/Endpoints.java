/*
 * Stand-in backend server for the app: its endpoints, one handler for each method of the app's
 * ApiService and CompilerApi, plus the pictures, certificates and archives that the replies link to.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

/**
 * The routes. Paths are relative to the base URL and match the annotations of
 * app.main.core.network.api.ApiService and CompilerApi.
 */
final class Endpoints {

    private static Catalogue catalogue;

    private Endpoints() {
    }

    static void register(BackendServer.Router router, Catalogue data) {
        catalogue = data;
        router
                .add("GET", "", r -> Reply.success(null))
                // accounts
                .add("POST", "auth/login", Endpoints::login)
                .add("POST", "auth/signup/email", Endpoints::signUpEmail)
                .add("POST", "auth/signup/social", Endpoints::signUpSocial)
                .add("POST", "auth/details", Endpoints::updateDetails)
                .add("POST", "auth/recover/initiate", Endpoints::recoverInitiate)
                .add("POST", "auth/recover/code", Endpoints::recoverCode)
                .add("POST", "auth/recover/password", Endpoints::recoverPassword)
                // languages, courses and progress
                .add("GET", "sync/login", Endpoints::loginSync)
                .add("GET", "languages", r -> Reply.ok(catalogue.languageResponse()))
                .add("GET", "languages/search", Endpoints::search)
                .add("GET", "languages/{languageId}/similar", Endpoints::similar)
                .add("GET", "languages/{languageId}/description",
                        r -> Reply.ok(catalogue.descriptions(r.intParam("languageId", -1))))
                .add("GET", "courses", Endpoints::courses)
                .add("GET", "programs", Endpoints::programs)
                .add("GET", "reference/{file}", Endpoints::referenceZip)
                .add("POST", "progress/sync", Endpoints::syncToServer)
                .add("POST", "progress/topics", Endpoints::topicCompleted)
                // pro and pricing
                .add("GET", "pricing/course", Endpoints::coursePrice)
                .add("POST", "pricing/activate", Endpoints::activate)
                .add("GET", "billing/lifetime-offer", Endpoints::lifetimeOffer)
                // certificates
                .add("POST", "certificates", Endpoints::createCertificate)
                .add("POST", "certificates/sample", Endpoints::sampleCertificate)
                .add("GET", "certificates/{file}", Endpoints::certificateFile)
                // phone verification
                .add("POST", "otp/request", Endpoints::requestOtp)
                .add("POST", "otp/resend", Endpoints::requestOtp)
                .add("POST", "otp/verify", Endpoints::verifyOtp)
                // feedback and help
                .add("POST", "feedback", r -> keep(BackendServer.FEEDBACK, r, "message"))
                .add("POST", "rating", Endpoints::submitRating)
                .add("POST", "help", r -> keep(BackendServer.NEED_HELP, r, "email", "message"))
                // compiler (CompilerApi)
                .add("POST", "compiler/run", Endpoints::compile)
                // pictures that the data files link to
                .add("GET", "static/badge.png", Endpoints::badge)
                .add("GET", "static/diagram.png", Endpoints::diagramPng)
                .add("GET", "static/diagram.gif", Endpoints::diagramGif)
                // web pages that the settings screens link to
                .add("GET", "pages/{file}", Endpoints::page);
    }

    // ------------------------------------------------------------------ accounts

    private static Reply signUpEmail(Request r) {
        Store.Account account = store().signUpEmail(r.param("name"), r.param("email"), r.param("password"));
        return loginReply(account);
    }

    private static Reply login(Request r) {
        return loginReply(store().login(r.param("email"), r.param("password")));
    }

    private static Reply signUpSocial(Request r) {
        return loginReply(store().signUpSocial(r.param("from"), r.param("token")));
    }

    private static Reply updateDetails(Request r) {
        Store.Account account = store().updateDetails(r.param("token"), r.param("name"), r.param("email"),
                r.param("signinMode"), r.param("profilepics"));
        return loginReply(account);
    }

    private static Reply recoverInitiate(Request r) {
        Store.Account account = store().startRecovery(r.param("email"));
        JsonObject more = new JsonObject();
        more.addProperty("userId", account.userId);
        return Reply.success(more);
    }

    private static Reply recoverCode(Request r) {
        JsonObject more = new JsonObject();
        more.addProperty("token", store().checkRecoveryCode(r.param("userId"), r.param("code")));
        return Reply.success(more);
    }

    private static Reply recoverPassword(Request r) {
        store().resetPassword(r.param("userId"), r.param("token"), r.param("password"));
        return Reply.success(null);
    }

    /** LoginSyncResponse: the progress stored for the user. */
    private static Reply loginSync(Request r) {
        Store.Account account = store().account(r.param("userId"));
        if (account == null) {
            return Reply.refused("Unknown user.");
        }
        JsonObject more = new JsonObject();
        more.add("userCurrentStatus", store().progressOf(account));
        return Reply.success(more);
    }

    /** SyncToServer: stores RequestSyncProgress {userId, language: [LanguageItem]}. */
    private static Reply syncToServer(Request r) throws IOException {
        JsonObject body = r.json();
        JsonArray items = body.has("language") && body.get("language").isJsonArray()
                ? body.getAsJsonArray("language") : new JsonArray();
        for (JsonElement item : items) {
            JsonObject languageItem = item.getAsJsonObject();
            // The app sends 0 when it does not know the count; the catalogue does.
            if (languageItem.has("languageId")
                    && (!languageItem.has("totalTopics") || languageItem.get("totalTopics").getAsInt() <= 0)) {
                languageItem.addProperty("totalTopics", catalogue.courseCount(languageItem.get("languageId").getAsInt()));
            }
        }
        String updated = store().syncProgress(r.param("userId"), items);
        JsonObject data = new JsonObject();
        data.addProperty("updated_time", updated);
        JsonObject more = new JsonObject();
        more.add("data", data);
        return Reply.success(more);
    }

    private static Reply loginReply(Store.Account account) {
        JsonObject more = new JsonObject();
        more.add("data", store().loginData(account));
        return Reply.success(more);
    }

    // ------------------------------------------------------------------ catalogue

    /** ModelOnlyLanguageResponse {data: [ModelLanguage]}. */
    private static Reply search(Request r) {
        JsonObject body = new JsonObject();
        body.add("data", array(catalogue.search(r.param("query"))));
        return Reply.ok(body);
    }

    /** ModelLanguageSimilarResponse {modelLanguages: [ModelLanguage]}. */
    private static Reply similar(Request r) {
        JsonObject body = new JsonObject();
        body.add("modelLanguages", array(catalogue.similarTo(r.intParam("languageId", -1))));
        return Reply.ok(body);
    }

    /** ModelCourseNew for ids such as "[4]" or "[4,2]". */
    private static Reply courses(Request r) throws IOException {
        List<Integer> ids = ids(r.param("ids"));
        JsonObject content = catalogue.courses(ids);
        return content == null ? Reply.notFound("No course content for " + ids) : Reply.ok(content);
    }

    /** ModelProgramResponse for the language ids. */
    private static Reply programs(Request r) throws IOException {
        return Reply.ok(catalogue.programs(ids(r.param("ids"))));
    }

    /** The reference archive "&lt;languageId&gt;.zip", zipped from the data folder. */
    private static Reply referenceZip(Request r) throws IOException {
        String file = r.param("file");
        if (!file.matches("\\d+\\.zip")) {
            return Reply.notFound("No such archive: " + file);
        }
        byte[] zip = catalogue.referenceZip(Integer.parseInt(file.substring(0, file.length() - 4)));
        return zip == null ? Reply.notFound("No reference for " + file) : Reply.bytes("application/zip", zip);
    }

    // ------------------------------------------------------------------ purchases

    private static Reply lifetimeOffer(Request r) {
        return Reply.ok(catalogue.lifetimeOffer(Boolean.parseBoolean(r.param("trial"))));
    }

    /** ModelSingleCoursePriceResponse: whether the user has lifetime access. */
    private static Reply coursePrice(Request r) {
        Store.Account account = store().account(r.param("userId"));
        return priceReply(account);
    }

    /**
     * Activates a purchase (ModelPaymentDetails): each PaymentInfo needs a purchase token and one
     * of the lifetime card's product ids. The user, when given, gets lifetime access.
     */
    private static Reply activate(Request r) {
        JsonObject body = r.json();
        JsonArray payments = body.has("paymentInfo") && body.get("paymentInfo").isJsonArray()
                ? body.getAsJsonArray("paymentInfo") : new JsonArray();
        if (payments.size() == 0) {
            return Reply.refused("No purchase to activate.");
        }
        for (JsonElement payment : payments) {
            JsonObject info = payment.getAsJsonObject();
            if (Catalogue.text(info, "purchaseToken").isEmpty()
                    || !catalogue.lifetimeSkus().contains(Catalogue.text(info, "sku"))) {
                return Reply.refused("The purchase could not be verified.");
            }
        }
        String userId = Catalogue.text(body, "userId");
        if (!userId.isEmpty() && store().account(userId) == null) {
            return Reply.refused("Unknown user.");
        }
        store().grantLifetime(userId);
        store().keep(BackendServer.PURCHASE, body);
        Store.Account account = store().account(userId);
        if (account == null) {
            JsonObject data = new JsonObject();
            data.addProperty("proStatus", true);
            data.addProperty("expiryTime", "lifetime");
            JsonObject reply = new JsonObject();
            reply.add("individualCoursePriceResponseData", data);
            return Reply.ok(reply);
        }
        return priceReply(account);
    }

    private static Reply priceReply(Store.Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("proStatus", account != null && account.premium);
        data.addProperty("expiryTime", account == null ? "" : account.expiryTime);
        JsonObject reply = new JsonObject();
        reply.add("individualCoursePriceResponseData", data);
        return Reply.ok(reply);
    }

    // ------------------------------------------------------------------ certificates

    /** ModelCertificateDownload: links to the PNG and the PDF of a new certificate. */
    private static Reply createCertificate(Request r) {
        JsonObject certificate = certificateData(r);
        String id = store().addCertificate(certificate);
        store().keep(BackendServer.CERTIFICATE, certificate);
        String base = BackendServer.runningBaseUrl();
        JsonObject reply = new JsonObject();
        reply.addProperty("certimagelink", base + "certificates/" + id + ".png");
        reply.addProperty("certpdflink", base + "certificates/" + id + ".pdf");
        return Reply.ok(reply);
    }

    /** The sample certificate as a PNG, marked SAMPLE. */
    private static Reply sampleCertificate(Request r) throws IOException {
        JsonObject c = certificateData(r);
        return Reply.bytes("image/png", Drawing.certificatePng(Catalogue.text(c, "name"),
                Catalogue.text(c, "language"), Catalogue.text(c, "date"), "SAMPLE", true));
    }

    private static Reply certificateFile(Request r) throws IOException {
        String file = r.param("file");
        int dot = file.lastIndexOf('.');
        JsonObject c = dot < 0 ? null : store().certificate(file.substring(0, dot));
        if (c == null) {
            return Reply.notFound("No such certificate: " + file);
        }
        String name = Catalogue.text(c, "name");
        String language = Catalogue.text(c, "language");
        String date = Catalogue.text(c, "date");
        String id = Catalogue.text(c, "id");
        if (file.endsWith(".png")) {
            return Reply.bytes("image/png", Drawing.certificatePng(name, language, date, id, false));
        }
        if (file.endsWith(".pdf")) {
            return Reply.bytes("application/pdf", Drawing.certificatePdf(name, language, date, id));
        }
        return Reply.notFound("No such certificate: " + file);
    }

    // ModelCertificateRequest {data: {userId, name, languageId, date}}, checked, with the language name.
    private static JsonObject certificateData(Request r) {
        JsonObject body = r.json();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        String name = Catalogue.text(data, "name").trim();
        if (name.isEmpty()) {
            throw new Store.Refused("A name is needed for the certificate.");
        }
        int languageId = data.has("languageId") ? data.get("languageId").getAsInt() : -1;
        JsonObject language = catalogue.language(languageId);
        if (language == null) {
            throw new Store.Refused("Unknown language.");
        }
        JsonObject certificate = new JsonObject();
        certificate.addProperty("userId", Catalogue.text(data, "userId"));
        certificate.addProperty("name", name);
        certificate.addProperty("languageId", languageId);
        certificate.addProperty("language", Catalogue.text(language, "name"));
        certificate.addProperty("date", Catalogue.text(data, "date"));
        return certificate;
    }

    // ------------------------------------------------------------------ what the app sends

    /** Keeps the body; each named field must be non-empty. */
    private static Reply keep(String kind, Request r, String... required) {
        JsonObject body = r.bodyObject();
        for (String field : required) {
            if (Catalogue.text(body, field).trim().isEmpty()) {
                return Reply.refused("Please fill in the " + field + ".");
            }
        }
        store().keep(kind, body);
        return Reply.success(null);
    }

    /** Keeps a topic milestone (form fields userId and topics, a count above 0). */
    private static Reply topicCompleted(Request r) {
        if (r.intParam("topics", 0) <= 0) {
            return Reply.refused("The number of topics is missing.");
        }
        return keep(BackendServer.TOPIC, r);
    }

    /** Keeps a rating (form fields userId, rating from 1 to 5 and an optional message). */
    private static Reply submitRating(Request r) {
        float rating;
        try {
            rating = Float.parseFloat(r.param("rating"));
        } catch (RuntimeException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            return Reply.refused("A rating from 1 to 5 is needed.");
        }
        return keep(BackendServer.RATING, r);
    }

    private static Reply requestOtp(Request r) {
        store().requestOtp(r.param("phone"));
        JsonObject more = new JsonObject();
        more.addProperty("reason", "We sent a code to " + r.param("phone") + ".");
        return Reply.success(more);
    }

    private static Reply verifyOtp(Request r) {
        store().verifyOtp(r.param("phone"), r.param("otp"));
        JsonObject more = new JsonObject();
        more.addProperty("reason", "Your number is verified.");
        return Reply.success(more);
    }

    // ------------------------------------------------------------------ compiler

    /**
     * CompilerResponse. Nothing is run: the output names the language and echoes the program's
     * input; a program with no code gets an error instead.
     */
    private static Reply compile(Request r) {
        JsonObject body = r.bodyObject();
        store().keep(BackendServer.COMPILE, body);
        String language = r.param("language");
        String version = r.param("version");
        String code = r.param("code");
        String input = r.param("input");
        JsonObject reply = new JsonObject();
        if (code == null || code.trim().isEmpty()) {
            reply.addProperty("output", "");
            reply.addProperty("error", "There is no code to run.");
            return Reply.ok(reply);
        }
        StringBuilder output = new StringBuilder("Stand-in compiler: ")
                .append(language == null || language.isEmpty() ? "unknown language" : language);
        if (version != null && !version.isEmpty()) {
            output.append(' ').append(version);
        }
        output.append(", ").append(code.split("\n").length).append(" lines received; nothing was run.");
        if (input != null && !input.isEmpty()) {
            output.append('\n').append(input);
        }
        reply.addProperty("output", output.toString());
        reply.addProperty("error", "");
        return Reply.ok(reply);
    }

    // ------------------------------------------------------------------ pictures

    private static Reply badge(Request r) throws IOException {
        String bg = r.param("bg");
        return Reply.bytes("image/png", Drawing.badge(r.param("text"), bg == null ? "F89820" : bg, 128));
    }

    private static Reply diagramPng(Request r) throws IOException {
        return Reply.bytes("image/png", Drawing.diagramPng(steps(r), r.intParam("active", -1)));
    }

    private static Reply diagramGif(Request r) throws IOException {
        return Reply.bytes("image/gif", Drawing.diagramGif(steps(r)));
    }

    private static Reply page(Request r) throws IOException {
        byte[] page = catalogue.page(r.param("file"));
        return page == null ? Reply.notFound("No such page: " + r.param("file")) : Reply.bytes("text/html; charset=utf-8", page);
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> steps(Request r) {
        String steps = r.param("steps");
        return steps == null || steps.isEmpty() ? new ArrayList<>() : Arrays.asList(steps.split(","));
    }

    /** Language ids given as "[4,2]", "4,2" or "4". */
    static List<Integer> ids(String raw) {
        List<Integer> ids = new ArrayList<>();
        if (raw == null) {
            return ids;
        }
        String text = raw.trim();
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(text.startsWith("[") ? text : "[" + text + "]");
        } catch (RuntimeException e) {
            throw new Store.Refused("Language ids look like [4,2].");
        }
        for (JsonElement id : parsed.getAsJsonArray()) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static Store store() {
        return BackendServer.store();
    }
}
