// Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, not served by any registry here.
// It keeps its own accounts in memory for the run: register, log-in, log-out, password reset, account
// info and account updates answer from the accounts registered through it. Nothing goes to a server.
package com.gigya.android.sdk;

import android.app.Application;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.containers.IoCContainer;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Accounts, one-time-code tokens, the current account and the session are static, so a new
 * instance that getInstance makes for another account class still sees the same log-in. Every
 * callback runs on the caller's thread before the method returns, whereas the SDK answers only
 * after its request to the service.
 */
public class Gigya<T extends GigyaAccount> {

    private static final Gson GSON = new Gson();
    private static final IoCContainer CONTAINER = new IoCContainer();

    /** The accounts registered in this run, by lower-case login id (e-mail). */
    private static final Map<String, StoredAccount> ACCOUNTS = new LinkedHashMap<>();
    /** vToken of each one-time code sent, to the e-mail it was sent to. */
    private static final Map<String, String> OTP_TOKENS = new HashMap<>();

    private static Application application;
    private static Gigya<? extends GigyaAccount> instance;
    private static StoredAccount current;
    private static SessionInfo session;

    private final Class<T> accountClass;
    private String apiKey;
    private String apiDomain;

    private Gigya(Class<T> accountClass) {
        this.accountClass = accountClass;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Gigya<GigyaAccount> getInstance() {
        return getInstance(GigyaAccount.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountClass) {
        if (instance == null || instance.accountClass != accountClass) {
            instance = new Gigya<>(accountClass);
        }
        return (Gigya<V>) instance;
    }

    public static IoCContainer getContainer() {
        return CONTAINER;
    }

    public void init(String apiKey, String apiDomain) {
        this.apiKey = apiKey;
        this.apiDomain = apiDomain;
    }

    public boolean isLoggedIn() {
        synchronized (Gigya.class) {
            return current != null && session != null && session.isValid();
        }
    }

    /** A session without a token ends the current log-in. */
    public void setSession(SessionInfo sessionInfo) {
        synchronized (Gigya.class) {
            session = sessionInfo;
            if (sessionInfo == null || !sessionInfo.isValid()) {
                current = null;
            }
        }
    }

    public void register(String email, String password, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        StoredAccount account;
        synchronized (Gigya.class) {
            String loginId = email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
            if (loginId.isEmpty() || password == null || password.isEmpty()) {
                callback.onError(validationError(400009, "Validation error", "email", 400002, "Missing required parameter"));
                return;
            }
            if (ACCOUNTS.containsKey(loginId)) {
                callback.onError(validationError(400009, "Validation error", "email", 400003, "Login identifier exists"));
                return;
            }
            account = new StoredAccount(email.trim(), hash(password));
            account.merge(params);
            ACCOUNTS.put(loginId, account);
            startSession(account);
        }
        callback.onSuccess(toAccount(account));
    }

    /** Log-in with "loginID" and "password". */
    public void login(Map<String, Object> params, GigyaLoginCallback<T> callback) {
        StoredAccount account;
        synchronized (Gigya.class) {
            // Any parameter other than loginID and password is ignored, where the SDK passes the
            // whole map on to the service.
            Object loginId = params.get("loginID");
            Object password = params.get("password");
            account = loginId == null ? null : ACCOUNTS.get(loginId.toString().trim().toLowerCase(Locale.ROOT));
            if (account == null || password == null || !account.passwordHash.equals(hash(password.toString()))) {
                callback.onError(error(403042, "Invalid LoginID"));
                return;
            }
            startSession(account);
        }
        callback.onSuccess(toAccount(account));
    }

    /** Log-in with a token: only a session token this stand-in issued names an account. */
    public void login(String loginToken, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        // The params argument is ignored here.
        StoredAccount account = null;
        synchronized (Gigya.class) {
            for (StoredAccount candidate : ACCOUNTS.values()) {
                if (candidate.sessionToken != null && candidate.sessionToken.equals(loginToken)) {
                    account = candidate;
                }
            }
            if (account == null) {
                callback.onError(error(403005, "Unauthorized user"));
                return;
            }
            startSession(account);
        }
        callback.onSuccess(toAccount(account));
    }

    /**
     * Clears only the shared state here and always succeeds; the SDK also ends the session at the
     * service.
     */
    public void logout(GigyaCallback<GigyaApiResponse> callback) {
        synchronized (Gigya.class) {
            current = null;
            session = null;
        }
        callback.onSuccess(new GigyaApiResponse(ok().toString()));
    }

    /**
     * Sends no reset e-mail: a registered address only gets a success answer, and an unknown one
     * gets error 403047.
     */
    public void forgotPassword(String email, GigyaCallback<GigyaApiResponse> callback) {
        boolean known;
        synchronized (Gigya.class) {
            known = email != null && ACCOUNTS.containsKey(email.trim().toLowerCase(Locale.ROOT));
        }
        if (known) {
            callback.onSuccess(new GigyaApiResponse(ok().toString()));
        } else {
            callback.onError(error(403047, "Login identifier does not exist"));
        }
    }

    /** Updates the logged-in account with "profile" and "data" (JSON) and "removeLoginEmails". */
    public void setAccount(Map<String, Object> account, GigyaCallback<T> callback) {
        StoredAccount updated;
        synchronized (Gigya.class) {
            updated = current;
            if (updated == null) {
                callback.onError(error(403005, "Unauthorized user"));
                return;
            }
            update(updated, account);
        }
        callback.onSuccess(toAccount(updated));
    }

    /** A raw API call, answered for the accounts of this stand-in. */
    public <V> void send(String api, Map<String, Object> params, int requestMethod, Class<V> responseClass,
                         GigyaCallback<V> callback) {
        // The requestMethod argument is ignored and the answer is built locally from the API name
        // alone, where the SDK sends the call to the service with that method.
        JsonObject answer;
        synchronized (Gigya.class) {
            answer = answer(api, params);
        }
        GigyaApiResponse response = new GigyaApiResponse(answer.toString());
        if (response.getErrorCode() != 0) {
            callback.onError(GigyaError.fromResponse(response));
        } else if (responseClass == GigyaApiResponse.class) {
            callback.onSuccess(responseClass.cast(response));
        } else {
            callback.onSuccess(GSON.fromJson(answer, responseClass));
        }
    }

    private JsonObject answer(String api, Map<String, Object> params) {
        switch (api) {
            case "accounts.initRegistration": {
                JsonObject answer = ok();
                answer.addProperty("regToken", UUID.randomUUID().toString());
                return answer;
            }
            case "accounts.getAccountInfo":
                return current == null ? errorJson(403005, "Unauthorized user") : current.toJson();
            case "accounts.setAccountInfo":
                if (current == null) {
                    return errorJson(403005, "Unauthorized user");
                }
                update(current, params);
                return ok();
            case "accounts.logout":
                current = null;
                session = null;
                return ok();
            case "accounts.otp.sendCode": {
                Object email = params.get("email");
                String vToken = UUID.randomUUID().toString();
                OTP_TOKENS.put(vToken, email == null ? "" : email.toString());
                JsonObject answer = ok();
                answer.addProperty("vToken", vToken);
                return answer;
            }
            // Only checks that sendCode here issued the vToken and that it has not been used; no
            // code is compared, so any code passes once for each vToken.
            case "accounts.otp.update": {
                Object vToken = params.get("vToken");
                return vToken != null && OTP_TOKENS.remove(vToken.toString()) != null
                        ? ok() : errorJson(400006, "Invalid parameter value");
            }
            // Any API not listed above gets a bare success with no data, whatever its parameters,
            // where the service would run the named API.
            default:
                return ok();
        }
    }

    private void update(StoredAccount account, Map<String, Object> params) {
        Object removedEmail = params.get("removeLoginEmails");
        account.merge(params);
        String email = account.email();
        if (removedEmail != null && email != null) {
            ACCOUNTS.remove(removedEmail.toString().toLowerCase(Locale.ROOT));
            ACCOUNTS.put(email.toLowerCase(Locale.ROOT), account);
        }
        account.lastUpdatedTimestamp = System.currentTimeMillis();
    }

    private void startSession(StoredAccount account) {
        account.sessionToken = UUID.randomUUID().toString();
        account.lastLoginTimestamp = System.currentTimeMillis();
        current = account;
        session = new SessionInfo(account.sessionToken, UUID.randomUUID().toString());
    }

    private T toAccount(StoredAccount account) {
        return GSON.fromJson(account.toJson(), accountClass);
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("errorCode", 0);
        answer.addProperty("statusCode", 200);
        answer.addProperty("statusReason", "OK");
        answer.addProperty("time", iso(System.currentTimeMillis()));
        return answer;
    }

    private static JsonObject errorJson(int errorCode, String message) {
        JsonObject answer = ok();
        answer.addProperty("errorCode", errorCode);
        answer.addProperty("errorMessage", message);
        answer.addProperty("errorDetails", message);
        answer.addProperty("statusCode", errorCode / 1000);
        answer.addProperty("statusReason", message);
        return answer;
    }

    private static GigyaError error(int errorCode, String message) {
        return GigyaError.fromResponse(new GigyaApiResponse(errorJson(errorCode, message).toString()));
    }

    private static GigyaError validationError(int errorCode, String message, String fieldName, int fieldErrorCode,
                                              String fieldMessage) {
        JsonObject answer = errorJson(errorCode, message);
        JsonObject fieldError = new JsonObject();
        fieldError.addProperty("errorCode", fieldErrorCode);
        fieldError.addProperty("fieldName", fieldName);
        fieldError.addProperty("message", fieldMessage);
        JsonArray errors = new JsonArray();
        errors.add(fieldError);
        answer.add("validationErrors", errors);
        return GigyaError.fromResponse(new GigyaApiResponse(answer.toString()));
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** One account of the stand-in: its password hash, profile and data. */
    private static final class StoredAccount {
        final String uid = UUID.randomUUID().toString().replace("-", "");
        final String passwordHash;
        final long createdTimestamp = System.currentTimeMillis();
        final JsonObject profile = new JsonObject();
        final JsonObject data = new JsonObject();
        long lastLoginTimestamp = createdTimestamp;
        long lastUpdatedTimestamp = createdTimestamp;
        String sessionToken;

        StoredAccount(String email, String passwordHash) {
            this.passwordHash = passwordHash;
            profile.addProperty("email", email);
        }

        String email() {
            JsonElement email = profile.get("email");
            return email == null || email.isJsonNull() ? null : email.getAsString();
        }

        /** Merges the "profile" and "data" parameters, each a JSON object or its text. */
        void merge(Map<String, Object> params) {
            mergeInto(profile, params.get("profile"));
            mergeInto(data, params.get("data"));
        }

        private static void mergeInto(JsonObject target, Object value) {
            if (value == null) {
                return;
            }
            JsonElement element = value instanceof String ? JsonParser.parseString((String) value) : GSON.toJsonTree(value);
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    target.add(entry.getKey(), entry.getValue());
                }
            }
        }

        JsonObject toJson() {
            JsonObject json = ok();
            long signatureTimestamp = System.currentTimeMillis() / 1000;
            json.addProperty("UID", uid);
            // A SHA-256 hex of UID and timestamp, not the service's HMAC-SHA1 signature made with
            // the partner secret.
            json.addProperty("UIDSignature", hash(uid + signatureTimestamp));
            json.addProperty("signatureTimestamp", signatureTimestamp);
            json.addProperty("created", iso(createdTimestamp));
            json.addProperty("createdTimestamp", createdTimestamp);
            json.addProperty("registered", iso(createdTimestamp));
            json.addProperty("registeredTimestamp", createdTimestamp);
            json.addProperty("verified", iso(createdTimestamp));
            json.addProperty("verifiedTimestamp", createdTimestamp);
            json.addProperty("lastLogin", iso(lastLoginTimestamp));
            json.addProperty("lastLoginTimestamp", lastLoginTimestamp);
            json.addProperty("lastUpdated", iso(lastUpdatedTimestamp));
            json.addProperty("lastUpdatedTimestamp", lastUpdatedTimestamp);
            json.addProperty("oldestDataUpdated", iso(createdTimestamp));
            json.addProperty("oldestDataUpdatedTimestamp", createdTimestamp);
            json.addProperty("isActive", true);
            json.addProperty("isRegistered", true);
            // Every account counts as registered, verified and active from creation, with its
            // e-mail listed as verified, unlike the service, which reports the account's real
            // state.
            json.addProperty("isVerified", true);
            json.addProperty("loginProvider", "site");
            json.addProperty("socialProviders", "site");
            JsonObject emails = new JsonObject();
            JsonArray verified = new JsonArray();
            if (email() != null) {
                verified.add(email());
            }
            emails.add("verified", verified);
            emails.add("unverified", new JsonArray());
            json.add("emails", emails);
            json.add("profile", profile.deepCopy());
            json.add("data", data.deepCopy());
            return json;
        }
    }
}
