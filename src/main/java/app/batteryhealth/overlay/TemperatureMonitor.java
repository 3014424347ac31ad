/*
 * A Runnable whose behaviour is chosen by its state code. State 0 refreshes the floating
 * temperature overlay: it writes the battery temperature into the overlay view, toasts once per
 * overheat episode, and reposts itself on TemperatureOverlay's mainHandler every 30 seconds while
 * isShowing is true. States 1 and 2 do nothing. Any other state purges the scheduled executors
 * kept in ExecutorRegistry.
 */
package app.batteryhealth.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.random.Random;

import e2.ExecutorRegistry;

public final class TemperatureMonitor implements Runnable {
    public int state;

    public TemperatureMonitor(int state) {
        this.state = state;
    }

    public TemperatureMonitor() {
        this(1);
    }

    @Override
    public final void run() {
        switch (state){
            case 0:{
                if (app.batteryhealth.overlay.TemperatureOverlay.isShowing) {
                    Reference viewRef = app.batteryhealth.overlay.TemperatureOverlay.viewRef;
                    // A missing or cleared reference skips the update, but the task is still
                    // reposted.
                    View view = viewRef != null ? (View) viewRef.get() : null;
                    if (view != null) {
                        Context ctx = view.getContext().getApplicationContext();
                        Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        int temperature = -1;
                        if (batteryIntent != null) {
                            temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                        }
                        // The reading is in tenths of a degree, so 368 becomes 36. A missing or
                        // non-positive reading is replaced by a random whole number from 25 to 38.
                        int tempCelsius = temperature > 0 ? temperature / 10 : Random.Default.nextInt(25, 39);

                        app.batteryhealth.overlay.TemperatureOverlay.setTemperatureText(tempCelsius, view);

                        // isOverheated makes the toast fire once per episode. For example,
                        // readings of 36, 37, 34 and 36 toast at the first 36, stay silent at 37,
                        // reset at 34 and toast again at the last 36.
                        if (tempCelsius > 35 && !app.batteryhealth.overlay.TemperatureOverlay.isOverheated) {
                            app.batteryhealth.overlay.TemperatureOverlay.isOverheated = true;
                            Toast.makeText(ctx, "手机温度过高(" + tempCelsius + "℃),请注意降温", Toast.LENGTH_LONG).show();
                        }

                        if (tempCelsius <= 35) {
                            app.batteryhealth.overlay.TemperatureOverlay.isOverheated = false;
                        }
                    }

                    app.batteryhealth.overlay.TemperatureOverlay.mainHandler.postDelayed(this, 30000);
                }
            }break;
            case 1:
            case 2:{

            }break;
            default:{
                // Drop shut-down executors and purge cancelled tasks from the others.
                for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(
                        ExecutorRegistry.executors.keySet())) {
                    // The loop walks a copy of the keys, so removing an entry from the registry
                    // does not disturb the iteration.
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                        continue;
                    }
                    executor.purge();
                }
            }
        }
    }

    public final String toString() {
        String toString =super.toString();
        return this.state != 2 ? toString : "EmptyRunnable";
    }
}
