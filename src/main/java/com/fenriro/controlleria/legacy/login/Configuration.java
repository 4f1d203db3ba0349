package com.fenriro.controlleria.legacy.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.fenriro.controlleria.R;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The sign-in configuration, read from res/raw/auth_config.json: the client, its redirect URIs, the scope
 * and the realm's discovery URI. It remembers the configuration last accepted, to tell when it changed.
 */
public final class Configuration {

    /** Setting (a system property) that points the sign-in endpoints at another host, such as a local stand-in. */
    public static final String SIGNIN_URL_SETTING = "controlleria.signin.url";
    private static final String REALM_HOST = "https://login.museum-gateway.example";

    private static final String PREFS_NAME = "config";
    private static final String KEY_LAST_HASH = "lastHash";
    private static final int TIMEOUT_SECONDS = 15;

    private final SharedPreferences mPrefs;
    private final String mConfigHash;
    private final String mClientId;
    private final String mScope;
    private final Uri mRedirectUri;
    private final Uri mEndSessionRedirectUri;
    private final Uri mDiscoveryUri;
    private final boolean mHttpsRequired;

    /** The configuration as it reads now, so that a change is seen by the next activity that asks. */
    @NonNull
    public static Configuration getInstance(@NonNull Context context) {
        return new Configuration(context.getApplicationContext());
    }

    private Configuration(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = readConfiguration(context);
        String host = System.getProperty(SIGNIN_URL_SETTING);
        if (host != null) {
            json = json.replace(REALM_HOST, host);
        }
        mConfigHash = Integer.toHexString(json.hashCode());
        try {
            JSONObject config = new JSONObject(json);
            mClientId = config.getString("client_id");
            mScope = config.getString("authorization_scope");
            mRedirectUri = Uri.parse(config.getString("redirect_uri"));
            mEndSessionRedirectUri = Uri.parse(config.getString("end_session_redirect_uri"));
            mDiscoveryUri = Uri.parse(config.getString("discovery_uri"));
            mHttpsRequired = config.optBoolean("https_required", true);
        } catch (JSONException ex) {
            throw new IllegalStateException("Invalid auth_config.json", ex);
        }
    }

    private static String readConfiguration(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.auth_config)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new IllegalStateException("Failed to read auth_config.json", ex);
        }
    }

    /** Whether the configuration differs from the one last accepted. */
    public boolean hasConfigurationChanged() {
        return !mConfigHash.equals(mPrefs.getString(KEY_LAST_HASH, null));
    }

    public void acceptConfiguration() {
        mPrefs.edit().putString(KEY_LAST_HASH, mConfigHash).apply();
    }

    @NonNull
    public String getClientId() {
        return mClientId;
    }

    @NonNull
    public String getScope() {
        return mScope;
    }

    @NonNull
    public Uri getRedirectUri() {
        return mRedirectUri;
    }

    @NonNull
    public Uri getEndSessionRedirectUri() {
        return mEndSessionRedirectUri;
    }

    @NonNull
    public Uri getDiscoveryUri() {
        return mDiscoveryUri;
    }

    /** AppAuth's https-only connections, or plain URL connections where the configuration allows http. */
    @NonNull
    public ConnectionBuilder getConnectionBuilder() {
        if (mHttpsRequired) {
            return DefaultConnectionBuilder.INSTANCE;
        }
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
            connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
            connection.setInstanceFollowRedirects(false);
            return connection;
        };
    }
}
