/*
 * Opens one of three web pages in the LorrozaWebView activity, choosing the URL and the title
 * extra by pageType. An instance works as a (LinearLayout?) -> Unit callback and ignores its
 * layout argument. The URL is read from the global AppGlobals.sourceHolder on every call, so that
 * holder must be set before the callback runs.
 */
package app.webpage

import android.content.Intent
import android.widget.LinearLayout
import com.lorroza.htgl.LorrozaWebView
import com.bumptech.glide.AppGlobals

class WebPageOpener(private val fragment: AgreementFragment, private val pageType: Int) :
    (LinearLayout?) -> Unit {
    /**
     * The fragment must be attached when this runs, because requireActivity throws otherwise; the
     * activity is also the context that starts the web view.
     */
    override operator fun invoke(layout: LinearLayout?) {
        // pageType 0 picks userAgreementUrl and 1 picks privacyUrl; any other value, such as 2 or
        // -1, falls through to feedbackUrl.
        when (pageType) {
            0 -> {
                val context = fragment.requireActivity()
                // Throws when AppGlobals.sourceHolder is null, before any activity starts.
                val sourceHolder = AppGlobals.sourceHolder
                    ?: throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                // Read at call time, so a source swapped into the holder after construction is
                // still used.
                val sourceUrl = sourceHolder.source.userAgreementUrl
                if (AppGlobals.sourceHolder == null) {
                    throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                }
                val intent = Intent(
                    context,
                    LorrozaWebView::class.java
                )
                // LorrozaWebView receives the page through the "title" and "url" extras.
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", sourceUrl)
                context.startActivity(intent)
            }
            1 -> {
                val context = fragment.requireActivity()
                val sourceHolder = AppGlobals.sourceHolder
                    ?: throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                val sourceUrl = sourceHolder.source.privacyUrl
                if (AppGlobals.sourceHolder == null) {
                    throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                }
                val intent = Intent(context, LorrozaWebView::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", sourceUrl)
                context.startActivity(intent)
            }
            else -> {
                val context = fragment.requireActivity()
                // Same null precondition as the two branches above, with its own title.
                val sourceHolder = AppGlobals.sourceHolder
                    ?: throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                val sourceUrl = sourceHolder.source.feedbackUrl
                if (AppGlobals.sourceHolder == null) {
                    throw Exception("请先在Application中进行SDK初始化:PrivacySDK.init()")
                }
                val intent = Intent(context, LorrozaWebView::class.java)
                intent.putExtra("title", "用户反馈")
                intent.putExtra("url", sourceUrl)
                context.startActivity(intent)
            }
        }
    }


}
