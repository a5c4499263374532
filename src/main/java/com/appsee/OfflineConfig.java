/*
 * Keeps the offline configuration in step with the server and chooses one for a new session.
 * applyConfiguration takes a server response: it stores per-session settings and the server hash,
 * then uses the offline policy to either save a copy wrapped with API key, build, platform and
 * version metadata or remove it. buildConfiguration later picks a configuration by the stored
 * policy. It prefers that cached copy when its metadata still matches the running app, and
 * otherwise falls back to the encrypted configuration in ConfigStorage, which is Base64 text
 * decrypted with a fixed key and checked against the server hash.
 */
package com.appsee;

import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineConfig {

    public static final String META_KEY = "meta";
    public static final String CONFIGURATION_KEY = "configuration";

    public static final String EMPTY_STRING = "";

    public static final String OFFLINE_HASH_KEY = "OfflineConfigurationHash";
    public static final String TRACKED_SESSIONS_KEY = "TrackedOfflineSessions";
    public static final String OFFLINE_POLICY_KEY = "OfflineConfigurationPolicy";
    public static final String OFFLINE_OVERRIDE_KEY = "OfflineOverride";
    public static final String SERVER_VALID_HASH_KEY = "ServerValidHash";

    /**
     * Treats every key of ticksJ as a session id. Missing or mistyped fields throw JSONException,
     * which applyConfiguration catches and reports.
     */
    public static void applySessions(JSONObject ticksJ) throws JSONException {
        for (Iterator<String> i = ticksJ.keys(); i.hasNext(); ) {
            String session = i.next();
            JSONObject settings = ticksJ.getJSONObject(session);

            Logger.log(1, StringLookup.decode(""), session, settings.toString());

            session = EMPTY_STRING + session;

            // If the first flag is false, the session is only marked true and gets no stored
            // value. Otherwise it may be marked false by the second flag, and its string setting
            // is always stored.
            if (!settings.getBoolean(LabelLookup.decode(""))) {
                ConfigStorage.markSession(session, true);
                continue;
            }
            if (!settings.getBoolean(StringLookup.decode("")))
                ConfigStorage.markSession(session, false);

            ConfigStorage.storeSession(session, settings.getString(LabelLookup.decode("")));
        }
    }

    /**
     * Works through the response in a fixed order: session settings, then server hash, then the
     * optional cache wipe, then policy handling. Any failure is reported with hasCache and the
     * JSON, and nothing is rethrown.
     */
    public static void applyConfiguration(boolean hasCache, JSONObject configJ) {
        try {
            if (configJ.has(TRACKED_SESSIONS_KEY)) {
                JSONObject s = configJ.getJSONObject(TRACKED_SESSIONS_KEY);
                applySessions(s);
            }

            if (configJ.has(SERVER_VALID_HASH_KEY))
                ConfigStore.setServerHash(configJ.getString(SERVER_VALID_HASH_KEY));

            if (hasCache) {
                ConfigStore.clearCache();
                ConfigStorage.clear();
            }

            if (configJ.has(OFFLINE_POLICY_KEY)) {
                // The integer is an index into OfflinePolicy.values(), so the enum's declaration
                // order sets the wire values. An out-of-range index throws and ends up in the
                // catch below.
                OfflinePolicy policy = OfflinePolicy.values()[configJ.getInt(OFFLINE_POLICY_KEY)];

                if (configJ.has(OFFLINE_OVERRIDE_KEY)) {
                    JSONObject override = configJ.getJSONObject(OFFLINE_OVERRIDE_KEY);
                    // The override's values are merged over the configuration, and the override
                    // key is dropped so the saved copy doesn't carry it.
                    configJ = JsonMerger.merge(configJ, override);
                    configJ.remove(OFFLINE_OVERRIDE_KEY);
                }

                // Local policies keep a metadata-wrapped copy for buildConfiguration to reuse.
                // USE_STORED and DISABLED delete it so no cached copy can be picked up.
                switch (policy) {
                    case KEEP_LOCAL:
                    case REQUIRE_LOCAL:
                        ConfigStore.saveConfiguration(wrapWithMeta(configJ));
                        break;

                    case USE_STORED:
                    case DISABLED:
                        ConfigStore.removeConfiguration();
                        break;
                }

                // The policy is persisted only when the response contained one, so an earlier
                // policy stays in force otherwise.
                ConfigStore.setPolicy(policy);
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex,
                    LabelLookup.decode(""), hasCache, configJ.toString());
        }
    }

    /**
     * Returns null when the policy forbids a configuration or none passes validation. Otherwise
     * the chosen JSON gets the session id and is tagged CACHED or STORED.
     */
    public static ConfigResult buildConfiguration(String sessionId, JSONObject appKeyInfo) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject configurationJ;
        ConfigSource source;

        OfflinePolicy policy = ConfigStore.getPolicy();
        // With no saved policy, KEEP_LOCAL applies, so a cached copy is tried before the stored
        // one.
        if (policy == null)
            policy = OfflinePolicy.KEEP_LOCAL;

        switch (policy) {
            case KEEP_LOCAL:
            case REQUIRE_LOCAL:
                Logger.log(0, StringLookup.decode(""));

                configurationJ = ConfigStore.getConfiguration();
                // REQUIRE_LOCAL refuses to run without a cached copy, while KEEP_LOCAL falls
                // through to the stored configuration.
                if (configurationJ == null && policy == OfflinePolicy.REQUIRE_LOCAL) {
                    Logger.log(0, LabelLookup.decode(""));
                    return null;
                }

                if (configurationJ != null) {
                    // Metadata that no longer matches the current key, platform, version or build
                    // also ends REQUIRE_LOCAL with null, but sends KEEP_LOCAL on to the stored
                    // path.
                    if (!isMetaValid(configurationJ)) {
                        if (policy == OfflinePolicy.REQUIRE_LOCAL) {
                            Logger.log(0, StringLookup.decode(""));
                            return null;
                        }
                    } else {
                        configurationJ = configurationJ.getJSONObject(CONFIGURATION_KEY);
                        source = ConfigSource.CACHED;
                        break;
                    }
                }
                // Falls through to the stored configuration
            case USE_STORED:
                // optString yields an empty hash when appKeyInfo lacks the key. The stored JSON
                // still has its meta wrapper here, so the configuration part is unwrapped next.
                configurationJ = loadValidConfiguration(appKeyInfo.optString(OFFLINE_HASH_KEY));
                if (configurationJ == null)
                    return null;

                source = ConfigSource.STORED;
                configurationJ = configurationJ.getJSONObject(CONFIGURATION_KEY);
                // Only the stored path gets the current encoder offline setting added before use.
                configurationJ.put(LabelLookup.decode(""), EncoderSettings.getInstance().getOfflineSetting());
                break;

            case DISABLED:
            default:
                Logger.log(0, StringLookup.decode(""));
                return null;
        }

        configurationJ.put(LabelLookup.decode(""), EMPTY_STRING + sessionId);
        return new ConfigResult(configurationJ, source);
    }

    /**
     * Builds the same four metadata fields that isMetaValid later compares against the running
     * app, and nests the configuration beside them.
     */
    public static JSONObject wrapWithMeta(JSONObject configurationJ) throws PackageManager.NameNotFoundException, JSONException {
        JSONObject metaJ = new JSONObject();
        metaJ.put(StringLookup.decode(""), Appsee.apiKey);
        metaJ.put(LabelLookup.decode(""), DeviceInfo.getBuild());
        metaJ.put(StringLookup.decode(""), DeviceInfo.getPlatform());
        metaJ.put(LabelLookup.decode(""), DeviceInfo.getVersion());

        // What is stored under CONFIGURATION_KEY is the output of JsonMerger.copyFiltered with
        // these arguments, not the input object itself.
        configurationJ = JsonMerger
                .copyFiltered(configurationJ, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, StringLookup.decode(""), LabelLookup.decode(""));
        JSONObject root = new JSONObject();
        root.put(META_KEY, metaJ);
        root.put(CONFIGURATION_KEY, configurationJ);

        return root;
    }

    /**
     * Returns true only when all four stored fields equal the current values. A missing field or
     * meta object gives false and is reported, while a package lookup failure is only logged.
     */
    public static boolean isMetaValid(JSONObject valueJ) {
        try {
            JSONObject meta = valueJ.getJSONObject(META_KEY);

            String key = meta.getString(StringLookup.decode(""));
            String platform = meta.getString(LabelLookup.decode(""));
            String version = meta.getString(StringLookup.decode(""));
            String build = meta.getString(LabelLookup.decode(""));

            // Compare with the current ones
            if (key.equals(Appsee.apiKey) && platform.equals(DeviceInfo.getPlatform()) && version.equals(String.valueOf(DeviceInfo.getVersion())) && build.equals(DeviceInfo.getBuild()))
                return true;
        } catch (PackageManager.NameNotFoundException peEx) {
            Logger.log(2, StringLookup.decode(""));
        } catch (Exception ex) {
            ErrorReporter.report(ex, LabelLookup.decode(""));
        }

        return false;
    }

    /**
     * Reads and decrypts the stored configuration, returning the whole wrapped object (meta plus
     * configuration) or null at the first failed check. An unreadable file is logged, not thrown,
     * but decryption and JSON parse errors propagate.
     */
    public static JSONObject loadValidConfiguration(String appKeyInfoHash) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Logger.log(0, StringLookup.decode(""));

        byte[] config;
        try {
            config = ConfigStorage.readConfiguration();
        } catch (IOException ioEx) {
            Logger.log(0, LabelLookup.decode(""));
            return null;
        }

        JSONObject json = new JSONObject(decryptConfiguration(config));
        // A parsed object with no keys counts as having no configuration.
        if (json.names() == null || json.names().length() == 0) {
            Logger.log(0, StringLookup.decode(""));
            return null;
        }

        String serverHash = ConfigStore.getServerHash();
        // The hash check applies only once a server hash has been recorded. Until then any stored
        // configuration passes this step.
        if (serverHash != null && !serverHash.equals(appKeyInfoHash)) {
            Logger.log(0, LabelLookup.decode(""));
            return null;
        }

        if (!isMetaValid(json)) {
            Logger.log(0, StringLookup.decode(""));
            return null;
        }

        return json;
    }

    public static String decryptConfiguration(byte[] config) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // An empty byte array skips Base64 decoding and decryption entirely and returns a fixed
        // decoded string.
        if (config.length == 0)
            return LabelLookup.decode("");

        // Data is stored as Base64 without line breaks wrapping the ciphertext, so decoding must
        // happen before decryption.
        config = Base64.decode(config, Base64.NO_WRAP);
        config = CryptoUtil.decrypt(config, CryptoKeys.CONFIGURATION_KEY);
        return new String(config, StringLookup.decode(""));
    }

    /**
     * Saves a filtered copy of the remote configuration together with the ordinal of its source,
     * so the source's enum order matters for reading it back.
     */
    public static void saveWithPolicy(JSONObject remoteConfig, ConfigSource configSource) throws JSONException {
        JSONObject config = JsonMerger.copyFiltered(remoteConfig, StringLookup.decode(""), EMPTY_STRING);
        config.put(LabelLookup.decode(""), configSource.ordinal());
        ConfigStore.saveRemoteConfiguration(config);
    }

    /**
     * Has three outcomes callers must handle: an empty string if the file can't be read, null if
     * decryption or hashing fails (the error is reported), or the prefixed hash of the decrypted
     * text.
     */
    public static String computeConfigurationHash() {
        byte[] config;
        try {
            config = ConfigStorage.readConfiguration();
        } catch (IOException ioEx) {
            return EMPTY_STRING;
        }

        try {
            String remoteC = decryptConfiguration(config);
            String hash = HashUtil.hash(remoteC, 32);

            return LabelLookup.decode("").concat(hash);
        } catch (Exception ex) {
            ErrorReporter.report(ex, StringLookup.decode(""));
            return null;
        }
    }
}
