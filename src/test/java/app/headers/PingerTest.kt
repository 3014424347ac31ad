package app.headers

import app.events.EventSender
import com.lorroza.htgl.LpMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-start ping sends "first" and keeps a ping task listening to the network. */
@RunWith(RobolectricTestRunner::class)
class PingerTest {

    @Test
    fun pingRegistersForNetworkChanges() = runBlocking {
        val listeners = ConnectionManager.monitor.listeners.size
        Pinger.sendPing(LpMain::class.java, true)
        assertTrue(EventSender.force)
        assertEquals(listeners + 1, ConnectionManager.monitor.listeners.size)
    }
}
