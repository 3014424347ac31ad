/*
 * Runs the home screen, which shows saved desk apps in a four-column grid behind an add tile, plus
 * a guide overlay whose visibility is kept in preferences. Taps on the grid either open
 * AddAppActivity or launch the tapped app. Delete callbacks remove the package from the same
 * string set that AddAppToDeskLambda adds to, then reload the list. Manage mode is a fragment flag
 * that is copied into the adapter's editMode on every toggle.
 */
package app.batteryhealth.overlay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ViewBindingPanelFragment
import click.setDebounceClick
import prefs.CityCachePrefs
import databinding.HomeBinding
import com.lorroza.htgl.module.ui.home.AddAppActivity
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : ViewBindingPanelFragment<HomeBinding>() {
    /**
     * Assigned in onViewCreated. loadDeskApps and onResume both rely on it, so neither may run
     * before the view is created.
     */
    lateinit var mAdapter: ItemAdapter
    var manageMode = false

    override fun createBinding(): HomeBinding {
        return HomeBinding.inflate(layoutInflater)
    }

    /**
     * Reads desk apps off the main thread, then rebuilds the whole list with the add tile
     * (ProgressItem) always at position 0.
     */
    fun loadDeskApps() {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the IO read returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { DeskAppStore.getDeskApps() }
            val items = mutableListOf<OverlayItem>()
            items.add(ProgressItem.INSTANCE)
            items.addAll(list.map { AppItem(it) })
            // The adapter's list is replaced as a whole. For example, three saved apps give four
            // items, and saved app i sits at position i+1.
            mAdapter.items = items
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        loadDeskApps()
        // The guide is read again on every resume, so a change made on another screen shows up
        // when the user returns.
        val guideShown = CityCachePrefs.get("home_guide").getBoolean("guide_shown", false)
        binding.guideLayout.visibility = if (guideShown) View.GONE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top padding takes the status bar height. The insets are returned as they are,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.setPadding(0, bars.top, 0, 0)
            insets
        }
        binding.privateSpaceIcon.setDebounceClick {
            startActivity(Intent(requireActivity(), PrivateSpaceActivity::class.java))
        }
        binding.manageText.setDebounceClick {
            manageMode = !manageMode
            mAdapter.editMode = manageMode
            mAdapter.notifyDataSetChanged()
            // The label switches between two fixed strings that match the new manageMode value.
            binding.manageText.text = if (manageMode) "\u53d6\u6d88" else "\u7ba1\u7406"
        }
        // With four columns, six saved apps plus the add tile make seven cells: one full row and
        // one row of three.
        binding.deskList.layoutManager = GridLayoutManager(requireContext(), 4)
        mAdapter = ItemAdapter(
            { item ->
                when (item) {
                    is ProgressItem -> startActivity(Intent(requireActivity(), AddAppActivity::class.java))
                    is AppItem -> {
                        val context = requireContext()
                        val packageName = item.deskApp.packageName
                        try {
                            val launchIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Adding the launcher category and the package narrows the lookup to
                            // that app's entry activity. A null result means the app has no
                            // launchable activity, and the user gets the first toast instead.
                            val resolveInfo = context.packageManager.resolveActivity(launchIntent, 0)
                            if (resolveInfo != null) {
                                // The class name is taken from the resolved activity, which makes
                                // the intent explicit before it is started.
                                launchIntent.setClassName(packageName, resolveInfo.activityInfo.name)
                                context.startActivity(launchIntent)
                            } else {
                                Toast.makeText(context, "\u62b1\u6b49\uff0c\u65e0\u6cd5\u542f\u52a8\u8be5\u5e94\u7528", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Throwable) {
                            Toast.makeText(context, "\u62b1\u6b49\uff0c\u542f\u52a8\u5e94\u7528\u5931\u8d25", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            },
            { item ->
                val packageName = item.packageName
                val set = DeskAppStore.prefsLazy.value.getStringSet("key_my_desk_list", null) ?: emptySet()
                // The set is copied before the removal for the same reason as when adding.
                // Removing a name that is not present writes the set back unchanged.
                val newSet = set.toMutableSet().apply { remove(packageName) }
                DeskAppStore.prefsLazy.value.edit().putStringSet("key_my_desk_list", newSet).commit()
                // commit writes the change synchronously, so the reload that follows reads the
                // updated set.
                loadDeskApps()
                Toast.makeText(requireContext(), "\u5df2\u5220\u9664", Toast.LENGTH_SHORT).show()
            }
        )
        binding.deskList.adapter = mAdapter
        // Skip marks all three guides as shown, while the two enter actions below mark only the
        // home guide.
        binding.guideSkipText.setDebounceClick {
            binding.guideLayout.visibility = View.GONE
            CityCachePrefs.get("home_guide").edit().putBoolean("guide_shown", true).apply()
            CityCachePrefs.get("private_space_guide").edit().putBoolean("guide_shown", true).apply()
            CityCachePrefs.get("select_media_guide").edit().putBoolean("guide_shown", true).apply()
        }
        binding.guideEnterText.setDebounceClick {
            CityCachePrefs.get("home_guide").edit().putBoolean("guide_shown", true).apply()
            binding.guideLayout.visibility = View.GONE
            startActivity(Intent(requireActivity(), PrivateSpaceActivity::class.java))
        }
        binding.guidePrivateSpaceIcon.setDebounceClick {
            CityCachePrefs.get("home_guide").edit().putBoolean("guide_shown", true).apply()
            binding.guideLayout.visibility = View.GONE
            startActivity(Intent(requireActivity(), PrivateSpaceActivity::class.java))
        }
        // Resets the shown flag for all three guides, so each guide appears again.
        binding.showGuideIcon.setDebounceClick {
            binding.guideLayout.visibility = View.VISIBLE
            CityCachePrefs.get("home_guide").edit().putBoolean("guide_shown", false).apply()
            CityCachePrefs.get("private_space_guide").edit().putBoolean("guide_shown", false).apply()
            CityCachePrefs.get("select_media_guide").edit().putBoolean("guide_shown", false).apply()
        }
        // This first load runs right after mAdapter is set. onResume then loads the list again.
        loadDeskApps()
    }

    companion object
}
