// Stand-in for an obfuscated androidx.browser Custom Tabs class bundled in the app under a renamed package; only the members the library branches call (used by AnimationCallback, DeferredCall).
package z;

import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.ShellCallback;
import java.io.FileDescriptor;

public class e_2 implements IBinder {
    public a_2 b;

    public boolean unlinkToDeath(DeathRecipient deathRecipient, int i) {
        return false;
    }

    public void linkToDeath(DeathRecipient deathRecipient, int i) {
    }

    public boolean transact(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }

    public void shellCommand(FileDescriptor fileDescriptor, FileDescriptor fileDescriptor2, FileDescriptor fileDescriptor3, String[] strings, ShellCallback shellCallback, ResultReceiver resultReceiver) {
    }

    public void dumpAsync(FileDescriptor fileDescriptor, String[] strings) {
    }

    public void dump(FileDescriptor fileDescriptor, String[] strings) {
    }

    public IInterface queryLocalInterface(String str) {
        return null;
    }

    public boolean isBinderAlive() {
        return false;
    }

    public boolean pingBinder() {
        return false;
    }

    public String getInterfaceDescriptor() {
        return null;
    }
}
