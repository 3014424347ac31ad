/*
 * Runs the app's startup sequence in one suspend call. It turns on analytics with the owner's log
 * setting, fills each device-identifier preference that is still empty, and clears the anti code.
 * It then starts the main activity and asks the remote config to load. Each identifier is written
 * with commit(), so it is on disk before the activity start and the config fetch. A value already
 * stored is kept across launches, and any failure while reading an identifier stores an empty
 * string, so that step is retried on the next launch.
 */
package app.core

import app.events.EventSender
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.lorroza.htgl.LpMain
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import device.ActivityStarter
import device.DeviceStore
import java.net.NetworkInterface
import kotlinx.coroutines.launch
import remote.InitState
import remote.StartupJob

/**
 * Coroutine body that initializes UMeng analytics, caches the device identifiers
 * (OAID / IMEI / MAC / Android ID) in preferences, resets the cached anti code,
 * hands over to [ActivityStarter] with the main activity and then fetches the
 * remote config, calling [onReady] once it is loaded.
 */
class DeviceInitCoroutine(
    private val owner: BaseApp,
    private val onReady: () -> Unit,
) {
    suspend fun run() {
        // The owner's flag is copied first because both the UMeng log setting and the debug
        // logging in TaskLambda read it from EventSender.
        EventSender.logEnabled = owner.logEnabled
        UMConfigure.setLogEnabled(EventSender.logEnabled)
        UMConfigure.init(
            EventSender.context,
            EventSender.umengKey,
            EventSender.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        run { MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO) }
        // Each identifier below is fetched only when its stored value is null or empty.
        if (DeviceStore.prefs().getString("oaid", "").isNullOrEmpty())
            DeviceStore.prefs().edit().putString("oaid", EventSender.requestOaid()).commit()
        if (DeviceStore.prefs().getString("imei", "").isNullOrEmpty())
            DeviceStore.prefs().edit().putString("imei", run {
                var retVal: String? = ""
                // Without READ_PHONE_STATE, retVal stays empty and an empty IMEI is stored.
                if (owner.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        val tm = owner.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        run {
                            // API 26 and above use getImei, older versions getDeviceId. Any
                            // exception, such as a SecurityException, is caught and leaves the
                            // value empty.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                retVal = tm.imei
                            } else {
                                retVal = tm.deviceId
                            }
                        }
                    } catch (e: Exception) {
                        retVal = ""
                    }
                }
                retVal
            }).commit()
        if (DeviceStore.prefs().getString("mac", "").isNullOrEmpty())
            DeviceStore.prefs().edit().putString("mac",
                "" + run {
                    var retVal = ""
                    try {
                        // Every network interface is scanned, but only the one named wlan0
                        // (case-insensitive) is used. The first with a usable hardware address
                        // wins.
                        val all: List<NetworkInterface> = java.util.Collections.list(
                            NetworkInterface.getNetworkInterfaces()
                        )
                        for (nif in all) {
                            try {
                                if (nif.name.equals("wlan0", ignoreCase = true)) {
                                    // An interface with no hardware address is skipped. An
                                    // exception on one interface skips only that interface, and a
                                    // failure while listing interfaces leaves the result empty.
                                    val macBytes = nif.hardwareAddress ?: continue
                                    val res1 = StringBuilder()
                                    for (b in macBytes) {
                                        // Each byte becomes two uppercase hex digits and a colon,
                                        // with negative bytes printed unsigned. Bytes 02 00 00 00
                                        // 00 0A give "02:00:00:00:00:0A:", and the trailing colon
                                        // is then removed.
                                        val s = String.format("%02X:", b)
                                        res1.append(s)
                                    }
                                    if (res1.length > 0) {
                                        res1.deleteCharAt(res1.length - 1)
                                    }
                                    val mac = res1.toString().uppercase()
                                    if (mac.isNotBlank() && mac != "") {
                                        retVal = mac
                                        break
                                    }
                                }
                            } catch (th: Exception) {
                            }
                        }
                    } catch (th: Throwable) {
                    }
                    retVal
                }
            ).commit()
        // mac1, and bdid below, are written as an empty string whenever they are empty, so they
        // stay empty on every launch.
        if (DeviceStore.prefs().getString("mac1", "").isNullOrEmpty())
            DeviceStore.prefs().edit().putString("mac1", "" + ""
            ).commit()
        // The emptiness check goes through DeviceStore.androidId() rather than reading prefs
        // directly. A failing lookup stores an empty string.
        if (DeviceStore.androidId().isEmpty())
            DeviceStore.prefs().edit().putString(
                "android_id", run {
                    var androidId: String?
                    try {
                        androidId = Settings.Secure.getString(
                             owner.contentResolver, Settings.Secure.ANDROID_ID
                        )
                    } catch (th: Exception) {
                        androidId = ""
                    }
                    androidId
                }
            ).commit()
        if (DeviceStore.prefs().getString("bdid", "").isNullOrEmpty())
            DeviceStore.prefs().edit().putString("bdid", "").commit()
        // Unlike the identifiers, the anti code is cleared on every run, both in prefs and in the
        // in-memory DeviceStore copy.
        DeviceStore.prefs().edit().putString("anti_code", "").commit()
        DeviceStore.antiCode = ""

        // The main activity class is handed over together with the owner's splash decision.
        ActivityStarter.start(
            LpMain::class.java,
            owner.needsSplash()
        )
        // A kind-1 TaskLambda calls onReady through complete() when InitState invokes it.
        InitState.fetch(
            false,
            TaskLambda(1, onReady)
        )
        // StartupJob is launched in InitState's scope without being awaited, so run() returns
        // right after this launch.
        InitState.scope.launch(block = StartupJob(2, null))
    }
}
