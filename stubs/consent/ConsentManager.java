// Stand-in for the Measurement SDK's main object: its logger and the default data-collection setting.
package consent;

import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.EventLogger;
import java.util.HashMap;
import java.util.Map;
import time.Clock;

import app.pellatix.billing.DialogCallback;
import app.pellatix.billing.TriggerStore;

public final class ConsentManager {
    public final AnalyticsLog logger = new AnalyticsLog();
    public final AnalyticsPrefs prefs = new AnalyticsPrefs();
    public final Clock clock = new Clock();
    public final EventLogger eventLogger = new EventLogger();
    // Values kept for the current session; cleared when the session expires.
    public final Map<String, Object> sessionValues = new HashMap<>();
    public Boolean defaultDataCollection;
    public final DialogCallback flags = new DialogCallback();
    public TriggerStore store;
    public final Identity identity = new Identity();

    /** The app's identity as measurement reports it. */
    public static final class Identity {
        public String appId;

        public String getAppId() {
            return appId;
        }
    }

    /** The one main object of the process, made on first use. */
    public static ConsentManager instance;

    /**
     * Context, params and initTime are ignored in this stub; the SDK builds its main object from
     * them.
     */
    public static synchronized ConsentManager getInstance(android.content.Context context, Object params, Long initTime) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public Identity getIdentity() {
        return identity;
    }

    public static void requireLogger(ConsentLogger logger) {
        checkInitialized(logger);
    }

    public static void requireStore(TriggerStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(ConsentLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(ConsentLogger logger) {
        checkInitialized(logger);
    }

    public static void checkLogger(ConsentLogger logger) {
        checkInitialized(logger);
    }

    public static void checkPrefs(AnalyticsPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkEventLogger(EventLogger eventLogger) {
        if (eventLogger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Map<String, Object> getSessionStore() {
        return sessionValues;
    }

    public boolean isEnabled() {
        return isDataCollectionEnabled();
    }

    public boolean isDataCollectionEnabled() {
        return defaultDataCollection == null || defaultDataCollection;
    }

    // A failed upload is only logged; nothing is retried here.
    public void handleResponse(int status, Throwable error, byte[] body) {
        logger.warning.log(status, "Network upload failed. Will retry later. code");
    }
}
