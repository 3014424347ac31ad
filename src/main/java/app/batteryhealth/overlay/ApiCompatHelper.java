/*
 * Static one-line wrappers around framework APIs: ContentInfo.Builder, notification
 * foreground-service behaviour, action authentication and OutcomeReceiver. Each method forwards
 * its arguments unchanged. None of them checks the platform level, so callers need a platform that
 * has these classes.
 */
package app.batteryhealth.overlay;

import android.app.Notification;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class ApiCompatHelper {
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    /**
     * source is one of ContentInfo's SOURCE_ constants, as the framework builder expects.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    /**
     * This is an unchecked cast: an argument that is not an OutcomeReceiver throws
     * ClassCastException, and null passes through as null.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object oa) {
        return (OutcomeReceiver) oa;
    }

    public static void noOp() {
    }
}
