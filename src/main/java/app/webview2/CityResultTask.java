/*
 * Runs one of two actions on a WebViewActivity, chosen by constructor argument order: (payload,
 * activity) sets mode 0, and (activity, payload) sets mode 1. Mode 0 caches the payload and the
 * city name taken from it, returns that name with RESULT_OK, and finishes the activity. Mode 1
 * shows the payload as a short Toast.
 */
package app.webview2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import prefs.CityCachePrefs;

import com.lorroza.htgl.module.ui.dev.WebViewActivity;

import org.json.JSONObject;

/**
 * 在页面上执行的 Runnable。
 * <p>
 * mode=0：缓存城市结果并通过 setResult 返回给调用方，然后结束页面。
 * mode=1：以 Toast 显示文本。
 * </p>
 */
public final class CityResultTask implements Runnable {

    public final String payload;
    public final WebViewActivity activity;
    public final int mode;

    public CityResultTask(String payload, WebViewActivity activity) {
        this.mode = 0;
        this.payload = payload;
        this.activity = activity;
    }

    public CityResultTask(WebViewActivity activity, String payload) {
        this.mode = 1;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String cityName = "北京市";
                // The raw payload is saved before parsing, so it is cached even when it is not
                // valid JSON.
                CityCachePrefs.getPrefs("city_cache").edit().putString("city_json", payload).apply();
                try {
                    JSONObject obj = new JSONObject(payload);
                    // Tries city, then district, then 北京市; for example {"district":"X"} gives X. A
                    // parse failure keeps the initial 北京市.
                    cityName = obj.optString("city", obj.optString("district", "北京市"));
                } catch (Exception e) {
                }
                CityCachePrefs.getPrefs("city_cache").edit().putString("city_name", cityName).apply();
                Intent data = new Intent().putExtra("city_name", cityName);
                this.activity.setResult(Activity.RESULT_OK, data);
                this.activity.finish();
                return;
            default:
                Toast.makeText(this.activity, this.payload, Toast.LENGTH_SHORT).show();
        }
    }

}
