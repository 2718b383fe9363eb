/*
 * Runs as a started Android service, not a bound one, that owns one WebViewSession held in an
 * atomic reference. It reports lifecycle and status events to CYFWebViewBroadCastReceiver as
 * explicit broadcasts that share one action string, each event being a boolean extra set to true.
 * Each start command posts a DispatchRunnable carrying the intent to the main looper. initSession
 * builds the session from the configuration fields and records which inputs are missing, and
 * startSession announces which inputs are present before starting it. shutdown and onDestroy share
 * the destroyed flag, and releaseSession clears cached values before releasing the session.
 */
package com.lormeto.cyfsecurity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ErrorReporter;
import unnamed.LogText;
import unnamed.Logger;
import unnamed.SessionCallback;
import unnamed.SessionStatus;
import unnamed.SessionStatusSwitchMap;
import unnamed.TextDecoder;
import unnamed.DispatchRunnable;
import unnamed.WebViewSession;

/**
 * The static helpers take the service as an argument and read its public fields directly, so they
 * see whatever state the instance methods last left.
 */
public class CYFWebViewService extends Service {

    // State for the opaque predicates below; with these initial values the guarded branches are never taken.
    public static int flowStateA = 8271;

    /**
     * Read only by equalsNullSafe and isSameConfiguration; at its initial 1332 it is above the
     * 1331 bound those checks compare against.
     */
    public static int flowStateB = 1332;

    /**
     * Each EXTRA_ value is used as a boolean or data extra key on the broadcast intent, and each
     * MSG_ value is a log prefix joined with the caught exception.
     */
    public static String EXTRA_HAS_TAG = TextDecoder.decode("");
    public static String MSG_TOKEN_BROADCAST_FAILED = TextDecoder.decode("");
    public static String MSG_NULL_INTENT = TextDecoder.decode("");
    public static String MSG_CREATE_FAILED = TextDecoder.decode("");
    public static String EXTRA_CREATED = TextDecoder.decode("");
    public static String EXTRA_SERVER_URL = TextDecoder.decode("");
    public static String MSG_STATUS_DISPATCH_FAILED = TextDecoder.decode("");
    public static String MSG_TAG_READ_FAILED = TextDecoder.decode("");
    public static String MSG_NO_CONTEXT = TextDecoder.decode("");
    public static String MSG_CLIENT_SECRET_READ_FAILED = TextDecoder.decode("");
    public static String MSG_CLEAR_CREDENTIALS_FAILED = TextDecoder.decode("");
    public static String MSG_TOKENS_READ_FAILED = TextDecoder.decode("");
    public static String MSG_INIT_FAILED = TextDecoder.decode("");
    public static String SHARED_TEXT_1 = TextDecoder.decode("");
    public static String MSG_URL_BROADCAST_FAILED = TextDecoder.decode("");
    public static String EXTRA_FAILED = TextDecoder.decode("");
    public static String MSG_RESET_STATE_FAILED = TextDecoder.decode("");
    public static String EXTRA_VERSION = TextDecoder.decode("");
    public static String MSG_STOP_FAILED = TextDecoder.decode("");
    public static String EXTRA_CLIENT_SECRET = TextDecoder.decode("");
    public static String MSG_ACTIVE_READ_FAILED = TextDecoder.decode("");
    public static String MSG_ALREADY_DESTROYED = TextDecoder.decode("");
    public static String EXTRA_FIRST_STATUS = TextDecoder.decode("");
    public static String MSG_RELEASE_FAILED = TextDecoder.decode("");
    public static String MSG_START_COMMAND_FAILED = TextDecoder.decode("");
    public static String SHARED_TEXT_2 = TextDecoder.decode("");
    public static String SHARED_TEXT_3 = TextDecoder.decode("");
    public static String EXTRA_CREDENTIALS_PRESENT;
    public static String SHARED_TEXT_4;
    public static String EXTRA_SECOND_STATUS;
    public static String SHARED_TEXT_5;
    public static String MSG_SEND_ACTION_FAILED_SUFFIX;
    public static String ACTION_BROADCAST;
    public static String MSG_SERVER_URL_READ_FAILED;
    public static String SHARED_TEXT_6;
    public static String MSG_VERSION_READ_FAILED;
    public static String MSG_SESSION_CHECK_FAILED;
    public static String MSG_DESTROY_FAILED;
    public static String EXTRA_TOKENS;
    public static String EXTRA_HAS_SERVER_URL;
    public static String MSG_SEND_ACTION_FAILED;
    public static String SHARED_TEXT_7;
    public static String EXTRA_SESSION_DATA_PRESENT;
    public static String EXTRA_TAG;
    public static String EXTRA_ACTIVE;
    public static String TAG;
    public static String MSG_START_FAILED;
    public static String MSG_NO_SESSION;

    static {
        // The result of this call is discarded; the assignments below fill the constants not set
        // in their declarations.
        TextDecoder.decode("");
        EXTRA_CREDENTIALS_PRESENT = TextDecoder.decode("");
        SHARED_TEXT_4 = TextDecoder.decode("");
        EXTRA_SECOND_STATUS = TextDecoder.decode("");
        SHARED_TEXT_5 = TextDecoder.decode("");
        MSG_SEND_ACTION_FAILED_SUFFIX = TextDecoder.decode("");
        ACTION_BROADCAST = TextDecoder.decode("");
        MSG_SERVER_URL_READ_FAILED = TextDecoder.decode("");
        SHARED_TEXT_6 = TextDecoder.decode("");
        MSG_VERSION_READ_FAILED = TextDecoder.decode("");
        MSG_SESSION_CHECK_FAILED = TextDecoder.decode("");
        MSG_DESTROY_FAILED = TextDecoder.decode("");
        EXTRA_TOKENS = TextDecoder.decode("");
        EXTRA_HAS_SERVER_URL = TextDecoder.decode("");
        MSG_SEND_ACTION_FAILED = TextDecoder.decode("");
        SHARED_TEXT_7 = TextDecoder.decode("");
        EXTRA_SESSION_DATA_PRESENT = TextDecoder.decode("");
        EXTRA_TAG = TextDecoder.decode("");
        EXTRA_ACTIVE = TextDecoder.decode("");
        TAG = TextDecoder.decode("");
        MSG_START_FAILED = TextDecoder.decode("");
        MSG_NO_SESSION = TextDecoder.decode("");
    }

    /**
     * Cached results that sendTokenBroadcast copies into its intent; releaseSession resets tokens
     * and version to null and active to true.
     */
    public String[] tokens;
    public String selectedFlags;
    public Integer version;
    public boolean active;

    /**
     * apiHost and tag together count as session data in hasSessionData, and both are passed into
     * the WebViewSession constructor.
     */
    public String apiHost;

    /**
     * Read through getServerUrl, which treats an empty value as absent; releaseSession sets it
     * back to null.
     */
    public String serverUrl;

    public String tag;

    /**
     * clientId and clientSecret are the pair that hasCredentials checks; releaseSession clears the
     * secret but not the id.
     */
    public String clientId;

    public String clientSecret;

    /**
     * The four expected values are the reference side of isSameConfiguration; none of them is set
     * within this class.
     */
    public String expectedAppId;

    public String expectedToken;

    public String expectedDeviceId;

    public String expectedClientId;

    /**
     * Within this class these flags only move from false to true, set in initSession; checkReady
     * shuts down once both are true.
     */
    public final AtomicBoolean sessionDataMissing = new AtomicBoolean(false);
    public final AtomicBoolean credentialsMissing = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so posted DispatchRunnables run on the UI thread; onDestroy drops
     * any that are still queued.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raw type, so startSession casts on read; holds null before initSession and after
     * releaseSession.
     */
    public final AtomicReference sessionRef = new AtomicReference<>(null);
    /**
     * Both broadcast flags start false, so sendTokenBroadcast and sendUrlBroadcast return without
     * sending until a caller sets them true.
     */
    public boolean tokenBroadcastEnabled = false;
    public boolean urlBroadcastEnabled = false;

    /**
     * Set by the first shutdown call or by onDestroy; once true, initSession refuses to build a
     * session and shutdown does nothing.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null rejects binding, so the service can only be driven through startService
        // intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // The created event is sent before any intent arrives; a failure is only logged, so
            // onCreate itself never throws from here.
            sendAction(EXTRA_CREATED);
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_CREATE_FAILED, e));
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The system can deliver a null intent when it restarts a service, and here that is
            // treated as a failure: the receiver is told and the service stops.
            if (intent == null) {
                Logger.error(TAG, MSG_NULL_INTENT);
                sendAction(EXTRA_FAILED);
                shutdown();

                return Service.START_NOT_STICKY;
            }
            // Work is handed to the main thread instead of done inline, so onStartCommand returns
            // at once; the trailing false is passed through to DispatchRunnable.
            mainHandler.post(new DispatchRunnable(12, this, intent, false));
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_START_COMMAND_FAILED, e));
            ErrorReporter.report(e);
            sendAction(EXTRA_FAILED);
            shutdown();
        }

        // START_NOT_STICKY on every path means the system does not recreate the service after
        // killing it, so no null restart intent is expected from that.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        try {
            // Pending posts are removed before the session is released, so a queued
            // DispatchRunnable cannot run against cleared fields.
            mainHandler.removeCallbacksAndMessages(null);
            releaseSession();
        } catch (Exception e) {
            Logger.error(TAG, MSG_DESTROY_FAILED + e.getMessage());
            ErrorReporter.report(e);
        } finally {
            // Set in finally so that even if release throws, later initSession calls see the
            // service as destroyed.
            destroyed.set(true);
        }

        super.onDestroy();
    }

    public final void shutdown() {
        // compareAndSet lets only the first caller release the session and call stopSelf; repeated
        // or concurrent calls return without effect.
        if (destroyed.compareAndSet(false, true)) {
            releaseSession();
            try {
                stopSelf();
            } catch (Exception e) {
                Logger.error(TAG, LogText.join(new StringBuilder(), MSG_STOP_FAILED, e));
            }
        }
    }

    public final String getServerUrl() {
        try {
            // Null and empty both give null, so callers test a single null case; for example ""
            // returns null while any non-empty URL is returned as is.
            if (serverUrl != null && !serverUrl.isEmpty()) {
                return serverUrl;
            }
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_SERVER_URL_READ_FAILED, e));
        }
        return null;
    }

    public static void sendUrlBroadcast(CYFWebViewService service) {
        if (!service.urlBroadcastEnabled) {
            return;
        }
        try {
            Intent url = new Intent(service, CYFWebViewBroadCastReceiver.class);
            url.setAction(ACTION_BROADCAST);

            String sToken;
            // The URL is sent only when both the server URL and the client secret are non-empty;
            // if either is missing, the intent carries just the has-server-url flag set to false.
            if (service.getServerUrl() == null || (sToken = service.clientSecret) == null || sToken.isEmpty()) {
                url.putExtra(EXTRA_HAS_SERVER_URL, false);
            } else {
                url.putExtra(EXTRA_HAS_SERVER_URL, true);
                url.putExtra(EXTRA_SERVER_URL, service.getServerUrl());

                // This repeats the secret check from the outer condition, so on this branch token
                // is always the client secret.
                String token = null;
                try {
                    if (service.clientSecret != null && !service.clientSecret.isEmpty()) {
                        token = service.clientSecret;
                    }
                } catch (Exception ex) {
                    Logger.error(TAG, MSG_CLIENT_SECRET_READ_FAILED + ex.getMessage());
                }
                url.putExtra(EXTRA_CLIENT_SECRET, token);
            }

            service.sendBroadcast(url);
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_URL_BROADCAST_FAILED, e));
        }
    }

    public static void sendTokenBroadcast(CYFWebViewService service) {
        if (!service.tokenBroadcastEnabled) {
            return;
        }
        try {
            String token = null;
            try {
                // The tag is shared only while the service reports active and the tag is
                // non-empty; an inactive service sends has-tag false even if a tag is set.
                if (service.isActive() && service.tag != null && !service.tag.isEmpty()) {
                    token = service.tag;
                }
            } catch (Exception e) {
                Logger.error(TAG, MSG_TAG_READ_FAILED + e.getMessage());
            }

            Intent broadCastIntent = new Intent(service, CYFWebViewBroadCastReceiver.class);
            broadCastIntent.setAction(ACTION_BROADCAST);
            if (token != null) {
                broadCastIntent.putExtra(EXTRA_HAS_TAG, true);
                broadCastIntent.putExtra(EXTRA_TAG, token);
            } else {
                broadCastIntent.putExtra(EXTRA_HAS_TAG, false);
            }

            // The tokens extra is added even when the array is null, so the receiver cannot rely
            // on the key being absent.
            String[] tokenArray = null;
            try {
                tokenArray = service.tokens;
            } catch (Exception e) {
                Logger.error(TAG, MSG_TOKENS_READ_FAILED + e.getMessage());
            }
            broadCastIntent.putExtra(EXTRA_TOKENS, tokenArray);
            broadCastIntent.putExtra(EXTRA_ACTIVE, service.isActive());

            // A null version is sent as 0, so the receiver cannot tell an unset version from a
            // real 0.
            int versionVal = 0;
            try {
                if (service.version != null) {
                    versionVal = service.version;
                }
            } catch (Exception e) {
                Logger.error(TAG, MSG_VERSION_READ_FAILED + e.getMessage());
            }
            broadCastIntent.putExtra(EXTRA_VERSION, versionVal);

            service.sendBroadcast(broadCastIntent);
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_TOKEN_BROADCAST_FAILED, e));
        }
    }

    public static void dispatchAction(CYFWebViewService service, SessionStatus newStatus) {
        try {
            String action = null;
            // The switch map turns the enum ordinal into a case number; only cases 1 and 2 produce
            // an action, and every other status sends nothing.
            switch (SessionStatusSwitchMap.$SwitchMap$unnamed$SessionStatus[newStatus.ordinal()]) {
                case 1:
                    action = EXTRA_FIRST_STATUS;
                    break;
                case 2:
                    action = EXTRA_SECOND_STATUS;
                    break;
            }
            if (action != null) {
                service.sendAction(action);
            }
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_STATUS_DISPATCH_FAILED, e));
        }
    }

    /**
     * Returns false for null or "", but a whitespace-only value such as " " counts as non-empty
     * here, unlike in the trimmed checks of hasSessionData and hasCredentials.
     */
    public static boolean isNonEmpty(CYFWebViewService service, String value) {
        return value != null && !value.isEmpty();
    }

    public final boolean initSession() {
        try {
            // After shutdown or onDestroy no new session is built, which keeps a late
            // DispatchRunnable from recreating state on a stopped service.
            if (destroyed.get()) {
                Logger.warn(TAG, MSG_ALREADY_DESTROYED);

                return false;
            }
            Context applicationContext = getApplicationContext();

            if (applicationContext == null) {
                Logger.error(TAG, MSG_NO_CONTEXT);

                return false;
            }
            WebViewSession cont = new WebViewSession(applicationContext, apiHost, tag, clientId, this.clientSecret,
                    selectedFlags, new SessionCallback(this));

            // The session is stored before the checks run, so if checkReady decides to shut down,
            // releaseSession finds it and releases it.
            sessionRef.set(cont);

            try {
                // A failing check is logged but does not stop init; the flag it guarded simply
                // stays false.
                if (!hasSessionData()) {
                    sessionDataMissing.compareAndSet(false, true);
                }
                if (!hasCredentials()) {
                    credentialsMissing.compareAndSet(false, true);
                }
            } catch (Exception e) {
                Logger.error(TAG, LogText.join(new StringBuilder(), MSG_SESSION_CHECK_FAILED, e));
            }
            // Shutdown needs both inputs missing: for example, a set apiHost and tag with a blank
            // clientId marks only credentials missing, and init still returns true.
            checkReady();

            return true;
        } catch (Exception e1) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_INIT_FAILED, e1));
            ErrorReporter.report(e1);

            return false;
        }
    }

    public final boolean hasSessionData() {
        String host = this.apiHost;
        // Whitespace-only values fail the trimmed check, so an apiHost of " " counts as missing
        // session data.
        if (host != null && !host.trim().isEmpty()) {
            // flowStateA starts at 8271, which is above 8270, so this block is skipped and the
            // method goes on to check the tag.
            if (flowStateA <= 8270) {
                while (true) {
                    int current = flowStateA;
                    int probe = current + 26;
                    if (probe != 49) {
                        if (probe != 170) {
                            continue;
                        }
                        flowStateA = current % 3 + current;
                        break;
                    }
                    while (true) {
                        flowStateA = (flowStateA + current >> 76) % 111;
                    }
                }
            }
            String tagValue = this.tag;
            if (tagValue != null && !tagValue.trim().isEmpty()) {
                if (flowStateA <= 8270) {
                    int current;
                    while (true) {
                        current = flowStateA;
                        int probe = current + 39;
                        if (probe != 93) {
                            if (probe != 248) {
                                if (probe != 354) {
                                    if (probe != 363) {
                                        continue;
                                    }
                                    break;
                                }
                                flowStateA = current * 50 + current >> 81;
                            }
                            while (true) {
                                flowStateA = ((flowStateA >> 3) + current) * 30;
                            }
                        }
                        flowStateA = current * 23 % 82;
                        break;
                    }
                    while (true) {
                        flowStateA = (flowStateA + current) * 93 % 43;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final boolean hasCredentials() {
        String id = this.clientId;
        if (id != null && !id.trim().isEmpty()) {
            String secret = this.clientSecret;
            if (secret != null && !secret.trim().isEmpty()) {
                // With flowStateA at its initial 8271 this block is skipped and the method returns
                // true directly below.
                if (flowStateA <= 8270) {
                    int current;
                    while (true) {
                        current = flowStateA;
                        int probe = current + 26;
                        if (probe == 70) {
                            break;
                        }
                        if (probe != 242) {
                            if (probe != 390) {
                                continue;
                            }
                            flowStateA = (current ^ 0xfb4) * 81 + current;
                        }
                        while (true) {
                            flowStateA ^= 0x739;
                        }
                    }
                    flowStateA = current >> 20 ^ 0x152b;
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    public final void checkReady() {
        // Only the combination of both missing stops the service; either one alone lets
        // startSession proceed.
        if (sessionDataMissing.get() && credentialsMissing.get()) {
            shutdown();
        }
    }

    public final void releaseSession() {
        AtomicReference<WebViewSession> sessionReference = sessionRef;
        try {
            try {
                tokens = null;
                version = null;
                // active is reset to true, not false, which matches the value isActive falls back
                // to on error.
                active = true;
            } catch (Exception e) {
                Logger.error(TAG, MSG_RESET_STATE_FAILED + e.getMessage());
            }

            try {
                serverUrl = null;
                clientSecret = null;
            } catch (Exception e) {
                Logger.error(TAG, MSG_CLEAR_CREDENTIALS_FAILED + e.getMessage());
            }
            // getAndSet hands the session to exactly one caller, so concurrent release paths
            // cannot both release the same instance, and the released flag skips sessions already
            // released elsewhere.
            WebViewSession prev = sessionReference.getAndSet(null);
            if (prev != null) {
                if (!prev.released.get()) {
                    prev.release();
                }
            }
        } catch (Exception e1) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_RELEASE_FAILED, e1));
            ErrorReporter.report(e1);
            // On failure the reference is still cleared, so a later startSession reports no
            // session and does not reuse a half-released one.
            sessionReference.set(null);
        }
    }

    public final void sendAction(String actionType) {
        try {
            Intent intent = new Intent(this, CYFWebViewBroadCastReceiver.class);
            intent.setAction(ACTION_BROADCAST);
            // The event name itself is the extra key with the value true, so the receiver tells
            // events apart by which key is present rather than by the action string.
            intent.putExtra(actionType, true);
            sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder().append(MSG_SEND_ACTION_FAILED).append(actionType),
                    MSG_SEND_ACTION_FAILED_SUFFIX, e));
        }
    }

    public final boolean isActive() {
        try {
            // Reading a boolean field does not throw in practice, so the result is the field; the
            // catch would report active as true.
            return active;
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_ACTIVE_READ_FAILED, e));

            return true;
        }
    }

    public final boolean isSameConfiguration(String appId, String latestToken, String deviceId, String clientIdValue) {
        // All four pairs must match; comparison goes through equalsNullSafe, so a null on both
        // sides counts as a match.
        if (equalsNullSafe(expectedAppId, appId) && equalsNullSafe(expectedToken, latestToken)) {
            String currentDeviceId = expectedDeviceId;
            // 0x204f is 8271, so with flowStateA at its initial value the XOR is 0 and this block
            // is skipped.
            if ((flowStateA ^ 0x204f) != 0) {
                int current;
                do {
                    current = flowStateA;
                } while (current + 65 != 60);
                flowStateA = (current + current) * 38;
            }
            if (equalsNullSafe(currentDeviceId, deviceId) && equalsNullSafe(expectedClientId, clientIdValue)) {
                // flowStateB starts at 1332, above 1331, so the method returns true once all four
                // values match.
                if (flowStateB <= 1331) {
                    if (flowStateA <= 8270) {
                        while (flowStateA + 39 != 85) {}
                        while (true) {
                            flowStateA = flowStateA * 45 >> 26;
                        }
                    }
                    while (true) {
                        int current = flowStateB;
                        if (current + 26 != 88) {
                            continue;
                        }
                        flowStateB = (current + current) * 80;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean equalsNullSafe(String left, String right) {
        // A null left side never reaches equals: with flowStateB at 1332, a null right returns
        // true through the stateB > 1331 test, and a non-null right returns false because 1332 XOR
        // 0x534 is 0.
        if (left == null) {
            int stateB = flowStateB;
            boolean result;
            if (right == null) {
                result = true;
                if (stateB > 1331) {
                    return true;
                }
                if ((flowStateA ^ 0x204f) != 0) {
                    while (true) {
                        int current = flowStateA;
                        int probe = current + 52;
                        if (probe != 47) {
                            if (probe != 236) {
                                if (probe != 350) {
                                    continue;
                                }
                                flowStateA = (current + current) % 86;
                            }
                            while (true) {
                                flowStateA = (flowStateA ^ 0xc6f) >> 22;
                            }
                        }
                        flowStateA = current + current >> 46;
                    }
                }
            } else {
                result = false;
                if ((stateB ^ 0x534) == 0) {
                    return false;
                }
            }
            int current;
            while (true) {
                current = flowStateB;
                int probe = current + 39;
                if (probe != 9) {
                    if (probe == 21) {
                        break;
                    }
                    if (probe == 98) {
                        int doubled = current + current;
                        if (flowStateA <= 8270) {
                            while (true) {
                                int inner = flowStateA;
                                int innerProbe = inner + 130;
                                if (innerProbe != 28) {
                                    if (innerProbe != 215) {
                                        if (innerProbe != 322) {
                                            continue;
                                        }
                                        while (true) {
                                            flowStateA = (flowStateA ^ 0xda6) * 82 ^ 0x77e;
                                        }
                                    }
                                } else {
                                    flowStateA = (flowStateA >> 85) + inner;
                                }
                                while (true) {
                                    flowStateA = flowStateA * 315 ^ 0x42a;
                                    flowStateA = (flowStateA >> 85) + inner;
                                }
                            }
                        }
                        flowStateB = (doubled ^ 0xfba) * 54;
                        return result;
                    }
                    if (probe != 120) {
                        continue;
                    }
                } else {
                    flowStateB = current ^ 0x9d7;
                    if ((flowStateA ^ 0x204f) != 0) {
                        while (true) {
                            int inner = flowStateA;
                            int innerProbe = inner + 104;
                            if (innerProbe != 43) {
                                if (innerProbe != 142) {
                                    continue;
                                }
                                flowStateA = (inner >> 66) + inner >> 52;
                            }
                            while (true) {
                                flowStateA = (flowStateA >> 5) + inner;
                            }
                        }
                    }
                }
                flowStateB = flowStateB + current ^ 0x178a;
                break;
            }
            while (true) {
                flowStateB = (flowStateB >> 123 ^ 0x97d) % 111;
                flowStateB = flowStateB + current ^ 0x178a;
            }
        }
        // When left is non-null, String.equals handles the rest, and a null right yields false.
        return left.equals(right);
    }

    public final void startSession() {
        try {
            // initSession must have run and stored a session; otherwise the receiver gets a failed
            // event and nothing starts.
            WebViewSession cont = (WebViewSession) sessionRef.get();
            if (cont == null) {
                Logger.error(TAG, MSG_NO_SESSION);
                sendAction(EXTRA_FAILED);

                return;
            }

            // Presence events are sent before start, so the receiver sees which inputs were
            // supplied before any status comes back from the session.
            if (hasSessionData()) {
                sendAction(EXTRA_SESSION_DATA_PRESENT);
            }
            if (hasCredentials()) {
                sendAction(EXTRA_CREDENTIALS_PRESENT);
            }

            cont.start();
        } catch (Exception e) {
            Logger.error(TAG, LogText.join(new StringBuilder(), MSG_START_FAILED, e));
            ErrorReporter.report(e);
        }
    }

}
