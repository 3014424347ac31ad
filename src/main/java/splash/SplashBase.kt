/*
 * onCreate asks BaseApp whether the consent screen is needed. Every path that continues ends in
 * goOn, which starts the app's init and finishes this activity, so the splash does not stay on the
 * back stack.
 */
package splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.BaseApp
import app.prefs.UserPrefs
import com.bumptech.glide.AppGlobals
import com.lorroza.htgl.LorrozaWebView
import com.lorroza.htgl.R

/**
 * The launcher. Until the user has accepted the user agreement and privacy policy it shows the
 * consent screen, and refusing closes the app; with consent it runs the device init, which hands on
 * to the main screen and the splash-ad screen.
 */
open class SplashBase : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no consent screen is needed, no layout is set and the activity ends at once.
        if (!BaseApp.instance.needsSplash()) {
            goOn()
            return
        }
        setContentView(R.layout.activity_splash)
        // The policy URLs come from AppGlobals.sourceHolder, which must already be set; if it is
        // null, onCreate throws.
        val source = (AppGlobals.sourceHolder ?: throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")).source
        findViewById<View>(R.id.consentAgreement).setOnClickListener { openPage("用户协议", source.userAgreementUrl) }
        findViewById<View>(R.id.consentPrivacy).setOnClickListener { openPage("隐私政策", source.privacyUrl) }
        findViewById<View>(R.id.consentAgree).setOnClickListener {
            // Consent is saved before goOn, so it is stored before init runs and the activity
            // closes.
            UserPrefs.userClickProtocol = true
            goOn()
        }
        findViewById<View>(R.id.consentRefuse).setOnClickListener { finish() }
    }

    private fun openPage(title: String, url: String) {
        startActivity(Intent(this, LorrozaWebView::class.java).putExtra("title", title).putExtra("url", url))
    }

    private fun goOn() {
        BaseApp.instance.startInit()
        finish()
    }
}
