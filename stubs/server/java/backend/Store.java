/*
 * Stand-in backend server for the app: what it keeps in memory while it runs (accounts and
 * sessions, password-recovery and OTP codes, learning progress per user, purchases, certificates,
 * and the feedback, ratings, help requests and topic events it receives).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * In-memory state. Every method is synchronized; a refused request throws {@link Refused} with
 * the reason to show the user.
 */
final class Store {

    /** A request the server turns down: HTTP 400 with {message: "UNSUCCESS", reason}. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String reason) {
            super(reason);
        }
    }

    /** One account. Passwords are kept as SHA-256 hashes. */
    static final class Account {
        String userId;
        int uniqueId;
        String name = "";
        String email = "";
        String passwordHash;
        String token;
        String signinMode;
        String socialKey;
        String profilePics = "";
        String avatar = "";
        boolean premium;
        String expiryTime = "";
        final Map<Integer, JsonObject> progress = new LinkedHashMap<>();
        String progressUpdated = "";
    }

    private static final long CODE_LIFETIME_MS = 15 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Account> bySocialKey = new HashMap<>();
    private final Map<String, String[]> recoveryCodes = new HashMap<>();
    private final Map<String, String> recoveryTokens = new HashMap<>();
    private final Map<String, String> lastRecoveryCodeByEmail = new HashMap<>();
    private final Map<String, String[]> otpCodes = new HashMap<>();
    private final Map<String, Boolean> verifiedPhones = new HashMap<>();
    private final Map<String, JsonObject> certificates = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
    private int nextUniqueId = 1001;
    private int nextCertificate = 1;

    // ------------------------------------------------------------------ accounts

    synchronized Account signUpEmail(String name, String email, String password) {
        String key = emailKey(email);
        if (name == null || name.trim().isEmpty() || key.isEmpty() || password == null) {
            throw new Refused("Name, email and password are required.");
        }
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused("Please enter a valid email address.");
        }
        if (password.length() < 8) {
            throw new Refused("The password needs at least 8 characters.");
        }
        if (byEmail.containsKey(key)) {
            throw new Refused("This email is already registered. Please log in.");
        }
        Account account = create("Email");
        account.name = name.trim();
        account.email = email.trim();
        account.passwordHash = hash(password);
        byEmail.put(key, account);
        return account;
    }

    synchronized Account login(String email, String password) {
        Account account = byEmail.get(emailKey(email));
        if (account == null) {
            throw new Refused("No account uses this email.");
        }
        if (account.passwordHash == null) {
            throw new Refused("This account signs in with " + account.signinMode + ".");
        }
        if (password == null || !account.passwordHash.equals(hash(password))) {
            throw new Refused("The password is not correct.");
        }
        return account;
    }

    /**
     * Signs in with a token handed out by a sign-in service. The token is opaque: the same one
     * (from the same service) always gives the same account, made on first use with no email.
     */
    synchronized Account signUpSocial(String from, String socialToken) {
        if (socialToken == null || socialToken.isEmpty()) {
            throw new Refused("The sign-in token is missing.");
        }
        String mode = from == null || from.isEmpty() ? "social" : from;
        String key = mode + ":" + socialToken;
        Account account = bySocialKey.get(key);
        if (account == null) {
            account = create(mode);
            account.socialKey = key;
            bySocialKey.put(key, account);
        }
        return account;
    }

    /** Changes the details of the account that the session token belongs to. */
    synchronized Account updateDetails(String token, String name, String email, String signinMode,
                                       String profilePics) {
        Account account = byToken.get(token == null ? "" : token);
        if (account == null) {
            throw new Refused("Your session has expired. Please sign in again.");
        }
        String key = emailKey(email);
        if (!key.isEmpty()) {
            if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Refused("Please enter a valid email address.");
            }
            Account owner = byEmail.get(key);
            if (owner != null && owner != account) {
                throw new Refused("This email is already registered. Please log in.");
            }
            byEmail.remove(emailKey(account.email));
            account.email = email.trim();
            byEmail.put(key, account);
        }
        if (name != null && !name.trim().isEmpty()) {
            account.name = name.trim();
        }
        if (signinMode != null && !signinMode.isEmpty()) {
            account.signinMode = signinMode;
        }
        if (profilePics != null) {
            account.profilePics = profilePics;
        }
        return account;
    }

    synchronized Account account(String userId) {
        return byId.get(userId == null ? "" : userId);
    }

    synchronized Account accountByEmail(String email) {
        return byEmail.get(emailKey(email));
    }

    /** LoginData: the account as the app stores it, with its learning progress. */
    synchronized JsonObject loginData(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("userid", account.userId);
        data.addProperty("name", account.name);
        data.addProperty("email", account.email);
        data.addProperty("token", account.token);
        data.addProperty("profilePics", account.profilePics);
        data.addProperty("signinMode", account.signinMode);
        data.addProperty("active", true);
        data.addProperty("premium", account.premium);
        data.addProperty("avatar", account.avatar);
        data.addProperty("uniqueId", account.uniqueId);
        data.addProperty("student", 0);
        data.add("userCurrentStatus", progressOf(account));
        return data;
    }

    // ------------------------------------------------------------------ password recovery

    /** Issues a six-digit code for the account with this email and returns the account. */
    synchronized Account startRecovery(String email) {
        Account account = byEmail.get(emailKey(email));
        if (account == null) {
            throw new Refused("No account uses this email.");
        }
        String code = digits(6);
        recoveryCodes.put(account.userId, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        lastRecoveryCodeByEmail.put(emailKey(email), code);
        System.out.println("[backend] password recovery code for " + account.email + ": " + code);
        return account;
    }

    /** Checks the code; a right one is used up and exchanged for a reset token. */
    synchronized String checkRecoveryCode(String userId, String code) {
        String[] issued = recoveryCodes.get(userId == null ? "" : userId);
        if (issued == null || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            throw new Refused("The code has expired. Please ask for a new one.");
        }
        if (code == null || !issued[0].equals(code.trim())) {
            throw new Refused("The code is not correct.");
        }
        recoveryCodes.remove(userId);
        String token = token();
        recoveryTokens.put(userId, token);
        return token;
    }

    /** Sets a new password when the reset token matches; the token is used up. */
    synchronized void resetPassword(String userId, String token, String password) {
        String issued = recoveryTokens.get(userId == null ? "" : userId);
        if (issued == null || !issued.equals(token)) {
            throw new Refused("The reset link is not valid. Please start again.");
        }
        if (password == null || password.length() < 8) {
            throw new Refused("The password needs at least 8 characters.");
        }
        recoveryTokens.remove(userId);
        byId.get(userId).passwordHash = hash(password);
    }

    synchronized String lastRecoveryCode(String email) {
        return lastRecoveryCodeByEmail.get(emailKey(email));
    }

    // ------------------------------------------------------------------ OTP

    /** Issues a six-digit code for the phone number. */
    synchronized String requestOtp(String phone) {
        String key = phoneKey(phone);
        if (key.length() < 6) {
            throw new Refused("Please enter a valid mobile number.");
        }
        String code = digits(6);
        otpCodes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        System.out.println("[backend] OTP for " + phone + ": " + code);
        return code;
    }

    /** Checks a code; a right one is used up and marks the number verified. */
    synchronized void verifyOtp(String phone, String code) {
        String key = phoneKey(phone);
        String[] issued = otpCodes.get(key);
        if (issued == null || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            throw new Refused("The code has expired. Please ask for a new one.");
        }
        if (code == null || !issued[0].equals(code.trim())) {
            throw new Refused("The code is not correct.");
        }
        otpCodes.remove(key);
        verifiedPhones.put(key, true);
    }

    synchronized String lastOtp(String phone) {
        String[] issued = otpCodes.get(phoneKey(phone));
        return issued == null ? null : issued[0];
    }

    synchronized boolean isVerified(String phone) {
        return verifiedPhones.containsKey(phoneKey(phone));
    }

    // ------------------------------------------------------------------ progress

    /** Stores the items (LanguageItem) of a progress sync, one per language; returns the time. */
    synchronized String syncProgress(String userId, JsonArray items) {
        Account account = byId.get(userId == null ? "" : userId);
        if (account == null) {
            throw new Refused("Unknown user.");
        }
        if (items != null) {
            for (JsonElement item : items) {
                JsonObject languageItem = item.getAsJsonObject();
                if (languageItem.has("languageId")) {
                    int languageId = languageItem.get("languageId").getAsInt();
                    JsonObject stored = account.progress.get(languageId);
                    if (stored == null) {
                        stored = new JsonObject();
                        account.progress.put(languageId, stored);
                    }
                    for (Map.Entry<String, JsonElement> field : languageItem.entrySet()) {
                        stored.add(field.getKey(), field.getValue());
                    }
                    if (languageItem.has("languagePursuing") && languageItem.get("languagePursuing").getAsInt() == 1) {
                        for (Map.Entry<Integer, JsonObject> other : account.progress.entrySet()) {
                            if (other.getKey() != languageId) {
                                other.getValue().addProperty("languagePursuing", 0);
                            }
                        }
                    }
                }
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        account.progressUpdated = format.format(new Date());
        return account.progressUpdated;
    }

    synchronized JsonArray progressOf(Account account) {
        JsonArray items = new JsonArray();
        for (JsonObject item : account.progress.values()) {
            items.add(item.deepCopy());
        }
        return items;
    }

    // ------------------------------------------------------------------ purchases, certificates

    /** Grants lifetime access to the account (none for an anonymous purchase). */
    synchronized void grantLifetime(String userId) {
        Account account = byId.get(userId == null ? "" : userId);
        if (account != null) {
            account.premium = true;
            account.expiryTime = "lifetime";
        }
    }

    /** Keeps a certificate and returns its number. */
    synchronized String addCertificate(JsonObject certificate) {
        String id = String.format("C%05d", nextCertificate++);
        certificate.addProperty("id", id);
        certificates.put(id, certificate);
        return id;
    }

    synchronized JsonObject certificate(String id) {
        JsonObject certificate = certificates.get(id);
        return certificate == null ? null : certificate.deepCopy();
    }

    // ------------------------------------------------------------------ what the app sends

    /** Keeps a received body under a kind ("feedback", "rating", "needHelp", ...). */
    synchronized void keep(String kind, JsonObject body) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(body.deepCopy());
    }

    synchronized List<JsonObject> received(String kind) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject body : received.getOrDefault(kind, new ArrayList<>())) {
            copies.add(body.deepCopy());
        }
        return copies;
    }

    // ------------------------------------------------------------------ helpers

    private Account create(String signinMode) {
        Account account = new Account();
        account.uniqueId = nextUniqueId++;
        account.userId = "u" + account.uniqueId;
        account.token = token();
        account.signinMode = signinMode;
        byId.put(account.userId, account);
        byToken.put(account.token, account);
        return account;
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String emailKey(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
