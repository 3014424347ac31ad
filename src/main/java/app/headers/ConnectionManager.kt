/*
 * Holds one Monitor, built on first use of monitor, which starts from ConnectionCheck's answer and
 * then follows the default network's callbacks. Each change stores the new state and tells every
 * registered PingTask, passing true when the network was lost.
 */
package app.headers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import base.AppContext
import network.ConnectionCheck

/** Watches the default network: [monitor] says whether it is up and tells its listeners when that changes. */
object ConnectionManager {
    val monitor by lazy { Monitor() }

    class Monitor {
        @Volatile
        var active = ConnectionCheck.isConnected()
        /**
         * Copy-on-write, so listeners may be added or removed while a change is being delivered on
         * the callback thread.
         */
        val listeners: MutableCollection<PingTask> = java.util.concurrent.CopyOnWriteArrayList()

        init {
            val cm = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = changed(true)
                override fun onLost(network: Network) = changed(false)
            })
        }

        private fun changed(up: Boolean) {
            active = up
            listeners.forEach { it.onStateChanged(!up) }
        }
    }
}
