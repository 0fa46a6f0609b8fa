/*
 * Binder stub whose behaviour is fixed by the version chosen at construction. onTransact passes
 * codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) to the Binder base class first and enforces
 * the interface token on lower codes, then routes by version. Versions 0 and 1 defer to
 * onCustomTransact, 2 to onRequestTransact and 5 to onOtherTransact, all supplied by subclasses.
 * Versions 3 and 4, and any other value, cast this to BundleCallback, ReviewRequestHolder or z_2
 * respectively and decode the parcel here. A subclass built with one of those versions must have
 * the matching type, or the cast fails on the first call.
 */
package app.rpc;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.g0_2;
import com.google.android.gms.common.api.internal.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.bundleparcel.ServiceVersion;
import app.bundleservice.BundleCallback;
import app.result.ResultInfo;
import app.review.ReviewFlowInfo;
import app.review.ReviewRequestHolder;
import app.reviewservice.ReviewCleanupTask;
import app.reviewservice.ReviewSessionState;
import app.reviewservice.ReviewVersion;
import app.signin.ParcelableFirst;
import app.signin.ParcelableRequest;
import app.signin.ParcelableSecond;
import app.text.MessageFormat;
import telemetry.ParcelHelper;

public abstract class RemoteStub extends Binder implements IInterface {
    /**
     * Picks the dispatch branch in onTransact and cannot change after construction.
     */
    public final int version;

    /**
     * Registers this object under interfaceDescriptor through attachInterface, whatever the
     * version.
     */
    public RemoteStub(String interfaceDescriptor, int version) {
        this.version = version;
        switch (version) {
            case 0:
            case 1:
            case 2:
            case 5:
                attachInterface(this, interfaceDescriptor);
                break;
            default:
                attachInterface(this, interfaceDescriptor);
                break;
        }
    }

    /**
     * Unlike the two-argument constructor, this one never calls attachInterface, so no descriptor
     * is registered for the instance.
     */
    public RemoteStub(int type) {
        this.version = type;
    }

    public abstract boolean onOtherTransact(int i, Parcel parcel, Parcel parcel2);

    public abstract boolean onRequestTransact(int i, Parcel parcel, Parcel parcel2);

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int i = this.version;
        return (i == 0 || i == 1 || i == 2 || i != 5) ? this : this;
    }

    /**
     * Throws when bytes remain unread after a message has been decoded. For example, 4 leftover
     * bytes give a BadParcelableException whose message joins the prefix with 4, while 0 returns
     * quietly.
     */
    public static void checkParcelConsumed(Parcel parcel) throws BadParcelableException {
        int i = com.google.android.gms.internal.play_billing.f.a;
        int iDataAvail = parcel.dataAvail();
        if (iDataAvail <= 0) {
            return;
        }
        throw new BadParcelableException(MessageFormat.format(iDataAvail, "Parcel data not fully consumed, unread size: "));
    }

    /**
     * Default hook for versions 0 and 1: it returns false for every code until a subclass
     * overrides it.
     */
    public boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int type = this.version;
        boolean handled = false;
        boolean result = true;
        switch (type) {
            case 0:
                // A code above 16777215 goes to Binder.onTransact first and skips the token check.
                // If the base class declines it, the code still reaches onCustomTransact. Lower
                // codes must carry the token from getInterfaceDescriptor, or enforceInterface
                // throws SecurityException.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return result;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                result = onCustomTransact(code, data, reply);
                return result;
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return result;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                result = onCustomTransact(code, data, reply);
                return result;
            case 2:
                if (code > 16777215) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Same rule as versions 0 and 1, expressed through handled: onRequestTransact runs
                // only when the base class did not take the code.
                return !handled ? onRequestTransact(code, data, reply) : result;
            case 3: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                BundleCallback callback = (BundleCallback) this;
                // Code 2 delivers the Bundle to onPrimaryBundle and code 3 to onSecondaryBundle;
                // any other code returns false. The Bundle follows an int flag, and a zero flag
                // yields null.
                if (code != 2) {
                    if (code != 3) {
                        return false;
                    }
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    int loaded = ServiceVersion.value;
                    Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    // Decoding must end exactly at the end of the parcel. Leftover bytes throw
                    // before the callback runs, so a malformed message never reaches it.
                    int dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(MessageFormat.format(dataAvail,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    callback.onSecondaryBundle(bundle);
                } else {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    int loaded = ServiceVersion.value;
                    Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    int dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(MessageFormat.format(dataAvail,
                                "Parcel data not fully consumed, unread size: "));
                    }
                    callback.onPrimaryBundle(bundle);
                }
                return true;
            }
            case 4: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                ReviewRequestHolder holder = (ReviewRequestHolder) this;
                // Only code 2 is handled here; it carries the reply for the launch-review-flow
                // request as an optional Bundle.
                if (code != 2) {
                    return false;
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                int loaded = ReviewVersion.value;
                Bundle bundle = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                int dataAvail = data.dataAvail();
                if (dataAvail > 0) {
                    throw new BadParcelableException(MessageFormat.format(dataAvail,
                            "Parcel data not fully consumed, unread size: "));
                }
                // When a session exists, this request's completion source is first removed from
                // pendingSources under session.lock. A ReviewCleanupTask with argument 0 is then
                // posted to the session's handler, so the cleanup runs on that handler's thread
                // after the removal.
                ReviewSessionState session = holder.manager.session;
                if (session != null) {
                    TaskCompletionSource source = holder.completionSource;
                    synchronized (session.lock) {
                        session.pendingSources.remove(source);
                    }
                    ReviewCleanupTask cleanupTask = new ReviewCleanupTask(session, 0);
                    session.getHandler().post(cleanupTask);
                }
                holder.logger.log("onGetLaunchReviewFlowInfo");
                // The result pairs the "confirmation_intent" PendingIntent with the
                // "is_review_no_op" flag, which reads false when the key is absent. trySetResult
                // leaves an already completed task unchanged instead of throwing.
                PendingIntent intent = (PendingIntent) bundle.get("confirmation_intent");
                boolean noOp = bundle.getBoolean("is_review_no_op");
                ReviewFlowInfo flowInfo = new ReviewFlowInfo(intent, noOp);
                holder.completionSource.trySetResult(flowInfo);
                return true;
            }
            case 5:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return result;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                result = onOtherTransact(code, data, reply);
                return result;
            default: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                z_2 listener = (z_2) this;
                // Codes 3, 4, 6, 7, 8 and 9 each read their typed payload with
                // ParcelHelper.readTyped and then check that the parcel is fully consumed. Code 8
                // also passes a new g0_2, built from listener and request, to listener.c.post. Any
                // other code, 5 included, returns false and writes no reply.
                switch (code) {
                    case 3: {
                        ResultInfo resultInfo = (ResultInfo) ParcelHelper.readTyped(data, ResultInfo.CREATOR);
                        ParcelableFirst first = (ParcelableFirst) ParcelHelper.readTyped(data, ParcelableFirst.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) ParcelHelper.readTyped(data,
                                GoogleSignInAccount.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        break;
                    }
                    case 8: {
                        ParcelableRequest request = (ParcelableRequest) ParcelHelper.readTyped(data, ParcelableRequest.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        g0_2 task = new g0_2(listener, request, 2);
                        listener.c.post(task);
                        break;
                    }
                    case 9: {
                        ParcelableSecond second = (ParcelableSecond) ParcelHelper.readTyped(data, ParcelableSecond.CREATOR);
                        ParcelHelper.checkConsumed(data);
                        break;
                    }
                    default:
                        return false;
                }
                // Each handled code writes an empty exception header, so the caller sees a
                // successful call.
                reply.writeNoException();
                return true;
            }
        }
    }
}
