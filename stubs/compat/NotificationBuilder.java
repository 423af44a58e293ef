// Stand-in for the support library's notification builder, under the name the files use. It builds
// the notification through android.app.Notification.Builder.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    /** Holds the icon and the flags that the caller sets. */
    public final Notification notification = new Notification();
    public String category;
    public CharSequence contentTitle, contentText;
    public int priority, visibility;
    public PendingIntent contentIntent;
    private BigTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Cuts text longer than 5 KiB characters.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_LENGTH) return text.subSequence(0, MAX_LENGTH);
        return text;
    }

    public void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public void setFlag(int mask, boolean on) {
        if (on) notification.flags |= mask;
        else notification.flags &= ~mask;
    }

    public Notification build() {
        // Uses the two-argument Notification.Builder, which needs API 26, unlike
        // NotificationCompat.Builder, which also builds on older releases.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setCategory(category)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority)
                .setVisibility(visibility)
                .setContentIntent(contentIntent);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
