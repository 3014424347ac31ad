/*
 * Loads a drawable by resource id, trying AppCompat first and falling back to ContextCompat or
 * ResourcesCompat. The class also holds several shared static fields.
 */
package app.config;

import app.init.HomeAdManager;
import d2.DrawableCacheHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public abstract class DrawableLoader {

    public static DrawableCacheHolder resourceLoader = new DrawableCacheHolder();

    public static HomeAdManager homeAdManager;

    public static String iconPackage = "";

    public static volatile boolean appCompatEnabled = true;
    public static boolean useAppCompat;

    public static long requestStartMillis = -1L;

    public static Drawable getDrawableCompat(Context originContext, Context context, int id, Resources.Theme theme) {
        try {
            // appCompatEnabled is volatile and becomes false for good after one
            // NoClassDefFoundError, so later calls go straight to ResourcesCompat.
            if (appCompatEnabled) {
                Context themedContext = theme == null ? context : new ContextThemeWrapper(context, theme);
                return AppCompatResources.getDrawable(themedContext, id);
            }
        } catch (NoClassDefFoundError ignore) {
            appCompatEnabled = false;
        } catch (IllegalStateException ise) {
            // If the target context belongs to the same package as originContext, the error is
            // rethrown; a context from another package falls back to ContextCompat.
            if (originContext.getPackageName().equals(context.getPackageName())) {
                throw ise;
            }
            return ContextCompat.getDrawable(context, id);
        } catch (Resources.NotFoundException nfe) {
            // falls through to ResourcesCompat below
        }
        // This is reached when AppCompat is off, missing or cannot find the id. A null theme falls
        // back to the context's own theme.
        Resources.Theme resolvedTheme = theme == null ? context.getTheme() : theme;
        return ResourcesCompat.getDrawable(context.getResources(), id, resolvedTheme);
    }
}
