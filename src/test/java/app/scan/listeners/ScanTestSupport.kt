/*
 * Helpers shared by the Robolectric tests: installing packages, setting the ad holder, stepping
 * the main looper and hosting a fragment. idleFor moves the looper's clock forward by a fixed
 * time. idleUntil runs only tasks that are already due, and polls with real sleeps so work on
 * other threads can post back.
 */
package app.scan.listeners

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.DrawableLoader
import app.init.HomeAdManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Installs [pkg] through the package-manager shadow. */
fun installApp(pkg: String, label: String, version: String = "1.0", flags: Int = 0) {
    // Flags are copied as given, so callers can set ApplicationInfo bits such as FLAG_SYSTEM. The
    // label is non-localized, so it is read back verbatim.
    val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags; enabled = true }
    shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = pkg; versionName = version; applicationInfo = app })
}

/** The SDK holder the home-ad slots and the scan card require (the app sets it at start). */
fun initAdHolder() {
    DrawableLoader.homeAdManager = HomeAdManager()
}

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until [done] holds, letting work on background dispatchers finish. */
fun idleUntil(done: () -> Boolean) {
    // At most 100 rounds with a 20 ms sleep each, about two seconds of real time, before the wait
    // fails.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** Shows [fragment] in a plain FragmentActivity, as LpMain would host it. */
fun <F : Fragment> hosted(fragment: F): Pair<FragmentActivity, F> {
    // setup() takes the activity through create, start and resume before the fragment is added.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // commitNow adds the fragment synchronously, so its view exists when this returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity to fragment
}
