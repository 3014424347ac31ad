/*
 * Reads the saved set of desk app package names from shared preferences and turns each name into a
 * DeskApp with its label and icon from the package manager. getDeskApps walks the stored set and
 * relies on loadAppInfo, which returns null for any package it cannot load, so those entries are
 * dropped from the result.
 */
package app.batteryhealth.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;

import base.AppContext;

public abstract class DeskAppStore {
    private static final String KEY = "key_my_desk_list";
    /**
     * The preferences object is created on the first getValue call, using the initializer from
     * getDeskRepoProvider.
     */
    public static final Lazy<SharedPreferences> prefsLazy = LazyKt.lazy(DeskRepoProviderKt.getDeskRepoProvider());

    public static ArrayList<DeskApp> getDeskApps() {
        SharedPreferences prefs = prefsLazy.getValue();
        Set storedPackages = prefs.getStringSet(KEY, null);
        // A missing key yields an empty list.
        Iterable packages = storedPackages != null ? (Iterable) storedPackages : (Iterable) SetsKt.emptySet();
        ArrayList<DeskApp> list = new ArrayList<>();
        Iterator iterator = packages.iterator();
        while (iterator.hasNext()) {
            String packageName = (String) iterator.next();
            DeskApp deskApp = loadAppInfo(packageName, true);
            if (deskApp != null) {
                list.add(deskApp);
            }
        }

        return list;
    }

    /**
     * Any failure, such as a package that is no longer installed, is printed and gives null. The
     * fourth DeskApp argument is always false here.
     */
    public static DeskApp loadAppInfo(String packageName, boolean added) {
        DeskApp deskApp = null;

        try {
            Context ct = AppContext.get();
            PackageManager pm = ct.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            ApplicationInfo appInfo = info.applicationInfo;
            String label = appInfo.loadLabel(pm).toString();
            Drawable icon = appInfo.loadIcon(pm);
            deskApp = new DeskApp(packageName, label, icon, false, added);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return deskApp;
    }
}
