package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Notification set up through public fields, built with NotificationCompat on the given channel.
 * The icon and flags go on {@link #notification}.
 */
public final class NotificationBuilder {
    // NotificationCompat keeps texts to this many characters.
    public static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /**
     * Only its icon, when and flags are copied into the built notification.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time shown defaults to when this builder was created.
        this.notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        // Null passes through; a 6000-char text is cut to its first 5120 chars.
        if (text != null && text.length() > MAX_LENGTH) {
            return text.subSequence(0, MAX_LENGTH);
        }
        return text;
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public final Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setWhen(notification.when)
                .build();
        // ORed in, so the flags set here are added; a flag cleared here is not removed from what
        // NotificationCompat set.
        built.flags |= notification.flags;
        return built;
    }
}
