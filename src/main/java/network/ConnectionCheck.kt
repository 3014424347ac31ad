/*
 * Reports whether the device currently has a connected network.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import base.AppContext

/** Network gate in front of the ad and report paths: true while the device has a connected network. */
object ConnectionCheck {
    @JvmStatic
    fun isConnected(): Boolean {
        val cm = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and the safe call turns that
        // into false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Only an alias of isConnected, with the same result.
     */
    @JvmStatic
    fun isAvailable(): Boolean = isConnected()
}
