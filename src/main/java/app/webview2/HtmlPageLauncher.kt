/*
 * Opens one bundled HTML page in WebViewActivity when invoked, choosing the page by the kind fixed
 * at construction. Because the class is a (View) -> Unit, an instance can be handed wherever a
 * view-taking function is expected, and the view argument itself is ignored. The page address
 * reaches WebViewActivity in the extra_url extra.
 */
package app.webview2

import android.content.Intent
import android.view.View
import com.lorroza.htgl.module.ui.dev.WebViewActivity

class HtmlPageLauncher(private val host: CityPickerFragment, private val kind: Int) : (View) -> Unit {
    /**
     * Kinds 0 to 11 each map to their own asset page; every other value, negative ones included,
     * falls through to the else page. requireContext and requireActivity throw
     * IllegalStateException when the host fragment is not attached.
     */
    override fun invoke(v: View) = when (kind) {
        0 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/njjzw.html") }
            host.startActivity(intent)
        }
        1 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/xiuxian.html") }
            host.startActivity(intent)
        }
        2 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/jrys.html") }
            host.startActivity(intent)
        }
        3 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/chenghu.html") }
            host.startActivity(intent)
        }
        // Kinds 4 and 5 open the same city page but start it for a result, so the picked value
        // comes back to the host fragment's onActivityResult under request code 1001; they build
        // the intent from requireActivity rather than requireContext.
        4 -> { val intent = Intent(
            host.requireActivity(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/city.html") }
            host.startActivityForResult(intent, 1001)
        }
        // Same as kind 4; both kinds share one request code, so the result handler cannot tell
        // them apart by code alone.
        5 -> { val intent = Intent(
            host.requireActivity(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/city.html") }
            host.startActivityForResult(intent, 1001)
        }
        6 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/24ht.html") }
            host.startActivity(intent)
        }
        7 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/15tian.html") }
            host.startActivity(intent)
        }
        8 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/shenghuozhishu.html") }
            host.startActivity(intent)
        }
        9 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/kongqi.html") }
            host.startActivity(intent)
        }
        10 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/health.html") }
            host.startActivity(intent)
        }
        11 -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/dizhen.html") }
            host.startActivity(intent)
        }
        else -> { val intent = Intent(
            host.requireContext(),
            WebViewActivity::class.java
        ).apply { putExtra("extra_url", "file:///android_asset/html/jiari.html") }
            host.startActivity(intent)
        }
    }
}
