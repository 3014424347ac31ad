/*
 * Writes city_json once through CityCachePrefs.getPrefs, then reads it back through get,
 * getPreferences, prefs, open and the plain context call, so all of them must open the same
 * private file of that name.
 */
package prefs

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CityCachePrefsTest {
    @Test
    fun everyNameOpensTheSameNamedFileOfTheApp() {
        // JsBridge writes through getPrefs, the city picker reads through other names.
        CityCachePrefs.getPrefs("city_cache").edit().putString("city_json", "{\"city\":\"x\"}").commit()

        for (prefs in listOf(CityCachePrefs.get("city_cache"), CityCachePrefs.getPreferences("city_cache"),
            CityCachePrefs.prefs("city_cache"), CityCachePrefs.open("city_cache"),
            RuntimeEnvironment.getApplication().getSharedPreferences("city_cache", Context.MODE_PRIVATE))) {
            assertEquals("{\"city\":\"x\"}", prefs.getString("city_json", null))
        }
        // A different name opens a separate file, which lacks the key.
        assertEquals(null, CityCachePrefs.get("other").getString("city_json", null))
    }
}
