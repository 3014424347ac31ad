/*
 * Activity callback that only holds the AddAppActivity passed to its constructor and adds no
 * methods of its own.
 */
package app.batteryhealth.overlay;

import com.lorroza.htgl.module.ui.home.AddAppActivity;

import callbacks.ActivityCallback;

public final class AddAppActivityCallback implements ActivityCallback {
    public final AddAppActivity activity;

    public AddAppActivityCallback(AddAppActivity activity) {
        this.activity = activity;
    }
}
