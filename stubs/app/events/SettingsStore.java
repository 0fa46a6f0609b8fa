// Stand-in for GoogleSignIn's Storage: sign-in values kept in shared preferences under a lock.
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.locks.Lock;

public class SettingsStore {
    public Lock a = new java.util.concurrent.locks.ReentrantLock();
    public SharedPreferences b;

    public SettingsStore(SharedPreferences sharedPreferences) {
        this.b = sharedPreferences;
    }

    public static SettingsStore a(Context context) {
        return new SettingsStore(context.getSharedPreferences("com.google.android.gms.signin", 0));
    }

    public void b() {
    }

    public String e(String str) {
        a.lock();
        try {
            return b.getString(str, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String str, String str2) {
        return str + ":" + str2;
    }
}
