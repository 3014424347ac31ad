package com.lorroza.htgl

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app page shows the title it is given and loads its url. */
@RunWith(RobolectricTestRunner::class)
class LorrozaWebViewTest {

    @Test
    fun showsTitleAndLoadsUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LorrozaWebView::class.java)
            .putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html")
        val page = Robolectric.buildActivity(LorrozaWebView::class.java, intent).setup().get()

        assertEquals("隐私政策", page.findViewById<TextView>(R.id.webBaseTitle).text.toString())
        assertEquals("file:///android_asset/privacy.html", shadowOf(page.webView).lastLoadedUrl)
    }
}
