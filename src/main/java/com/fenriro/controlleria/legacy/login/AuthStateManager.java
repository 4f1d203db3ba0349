/*
 * Caches an AppAuth AuthState for the application and stores it as JSON in private shared
 * preferences. The state is loaded lazily on the first getCurrent. Every change goes through
 * replace, which writes synchronously before updating the cache. Both update methods apply an
 * authorization or token response to the cached state and then persist it. All public methods
 * synchronize on the instance; the singleton is synchronized on the class.
 */
package com.fenriro.controlleria.legacy.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

/**
 * Keeps the AppAuth authorization state of the application, in memory for the activities and in the
 * shared preferences across restarts.
 */
public final class AuthStateManager {

    private static final String TAG = "AuthStateManager";
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private static AuthStateManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private AuthState mCurrentAuthState;

    /** The manager of the running application. */
    @NonNull
    public static synchronized AuthStateManager getInstance(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // A different application context gets a fresh manager, which rereads the stored state on
        // its first getCurrent.
        if (sInstance == null || sInstance.mContext != applicationContext) {
            sInstance = new AuthStateManager(applicationContext);
        }
        return sInstance;
    }

    private AuthStateManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public synchronized AuthState getCurrent() {
        // The first call loads from preferences; later calls return the same object, so the update
        // methods mutate the shared instance.
        if (mCurrentAuthState == null) {
            mCurrentAuthState = readState();
        }
        return mCurrentAuthState;
    }

    @NonNull
    public synchronized AuthState replace(@NonNull AuthState state) {
        // commit is synchronous and returns false on a write failure. In that case the exception
        // is thrown before the cache is replaced.
        if (!mPrefs.edit().putString(KEY_STATE, state.jsonSerializeString()).commit()) {
            throw new IllegalStateException("Failed to write the authorization state");
        }
        mCurrentAuthState = state;
        return state;
    }

    @NonNull
    public synchronized AuthState updateAfterAuthorization(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        // This updates the cached object itself, so memory already reflects the response before
        // replace persists it.
        current.update(response, ex);
        return replace(current);
    }

    @NonNull
    public synchronized AuthState updateAfterTokenResponse(
            @Nullable TokenResponse response,
            @Nullable AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    private AuthState readState() {
        String state = mPrefs.getString(KEY_STATE, null);
        // A missing key yields an empty state, not null.
        if (state == null) {
            return new AuthState();
        }
        try {
            return AuthState.jsonDeserialize(state);
        } catch (JSONException ex) {
            // The unreadable JSON stays in preferences until the next replace overwrites it.
            Log.w(TAG, "Failed to read the stored authorization state, discarding", ex);
            return new AuthState();
        }
    }
}
