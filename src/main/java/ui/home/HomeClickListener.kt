/*
 * Handles taps on the cleanup card. Kind 0, the scan button, launches a coroutine on the
 * fragment's lifecycleScope that first requires DrawableLoader.homeAdManager. In STATE_IDLE it
 * then starts SdcsActivity for request 2001, whose OK result CleanupFragment turns into
 * STATE_DONE; in STATE_DONE it resets the card to idle. When ConnectionCheck reports a connection,
 * checkAdPermission runs on the activity before that choice. Every other kind opens a screen
 * through navigate.
 */
package ui.home

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import app.config.DrawableLoader
import app.init.OverlayChecker

import com.lorroza.htgl.module.ui.aq.bingdu.OptimizeResultActivity
import com.lorroza.htgl.module.ui.aq.bingdu.SdcsActivity
import com.lorroza.htgl.module.ui.aq.home.CleanUninstallActivity
import com.lorroza.htgl.module.ui.aq.security.AppResultActivity
import com.lorroza.htgl.module.ui.aq.security.BingduUpdateActivity

import network.ConnectionCheck

import kotlinx.coroutines.launch

class HomeClickListener(
    private val fragment: CleanupFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(v: Any) {
        when (kind) {
            // card（kind 0）
            0 -> {
                fragment.lifecycleScope.launch {
                    DrawableLoader.homeAdManager ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")

                    OverlayChecker

                    // Offline path: the same state choice as the online one below, without the ad
                    // permission check, after which the coroutine ends.
                    if (!ConnectionCheck.isConnected()) {
                        when (fragment.state) {
                            CleanupFragment.STATE_IDLE -> {
                                // viewLifecycleOwner throws when the fragment has no view, so this
                                // launch needs the view to still exist when the outer coroutine
                                // gets here.
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    fragment.startActivityForResult(
                                        Intent(
                                            fragment.requireContext(),
                                            SdcsActivity::class.java
                                        ), 2001
                                    )
                                }
                            }

                            // Tapping in the done state only resets to idle and starts no scan.
                            // Any state other than STATE_IDLE and STATE_DONE does nothing.
                            fragment.STATE_DONE -> {
                                fragment.setStatus(CleanupFragment.STATE_IDLE)
                            }
                        }
                        return@launch
                    }

                    // 有网络
                    val adManager = DrawableLoader.homeAdManager
                        ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
                    // Runs before the state choice, so it happens on every online tap in either
                    // state.
                    adManager.checkAdPermission(fragment.requireActivity())
                    when (fragment.state) {
                        CleanupFragment.STATE_IDLE -> {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                fragment.startActivityForResult(
                                    Intent(
                                        fragment.requireContext(),
                                        SdcsActivity::class.java
                                    ), 2001
                                )
                            }
                        }

                        fragment.STATE_DONE -> {
                            fragment.setStatus(CleanupFragment.STATE_IDLE)
                        }
                    }
                }
            }

            // sub-function card（kind 1-4）
            else -> {
                navigate()
            }
        }
    }

    /**
     * Kind 1 opens OptimizeResultActivity with a TITLE extra, and 2 and 3 open their own
     * activities. Any other value, not only 4, opens BingduUpdateActivity. All of these are plain
     * startActivity calls, so no result comes back to the fragment.
     */
    private fun navigate() {
        when (kind) {
            1 -> fragment.startActivity(
                Intent(fragment.requireContext(), OptimizeResultActivity::class.java).apply {
                    putExtra("TITLE", "全盘查杀")
                }
            )
            2 -> fragment.startActivity(
                Intent(fragment.requireContext(), AppResultActivity::class.java)
            )
            3 -> fragment.startActivity(
                Intent(fragment.requireContext(), CleanUninstallActivity::class.java)
            )
            else -> fragment.startActivity(
                Intent(fragment.requireContext(), BingduUpdateActivity::class.java)
            )
        }
    }
}
