/*
 * Shows private-space media in a three-column grid and moves between the list, the picker and the
 * storage-access request. mode chooses pictures or videos for both loading and the picker; editing
 * is flipped by the title button, and the cells rebind to it. Storage access is checked before the
 * picker opens. If it is missing, SummaryFragment explains why, and its confirm calls
 * onBindingAction, which launches the settings page or the permission request. Each launcher's
 * result goes to PrivateSpaceResultListener with its own kind.
 */
package com.lorroza.htgl.module.ui.home.file

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.ViewBindingActivity
import app.gallery.BindingHost
import app.gallery.GuideDismissLambda
import app.gallery.ItemSpacingDecoration
import app.gallery.PrivateSpaceClickListener
import app.gallery.PrivateSpaceListener
import app.gallery.PrivateSpaceResultListener
import app.gallery.SummaryFragment
import app.gallery.adapterSetup
import app.gallery.loadPrivateFiles
import com.lorroza.htgl.R
import databinding.PrivateSpaceBinding
import prefs.CityCachePrefs

/**
 * Private space: the pictures (mode 0) or videos (mode 1) copied into filesDir/private_space, an
 * edit mode that deletes the checked ones, and the way to the picker through the storage gate.
 */
class PrivateSpaceActivity : ViewBindingActivity(), BindingHost {
    /**
     * 0 means pictures and any other value means videos; setMode and openMediaPicker both read it
     * this way.
     */
    @JvmField
    var mode = 0

    @JvmField
    var editing = false

    /**
     * Built at construction with this activity, before onCreate, so it exists when the grid is set
     * up.
     */
    val adapter = com.bumptech.glide.AdapterFactory.create(this, adapterSetup)

    override val binding get() = super.binding as PrivateSpaceBinding

    /** Back from the picker: the list reloads. */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PrivateSpaceResultListener(this, 0).onActivityResult(it)
    }

    /** Back from the all-files-access settings page (API 30+). */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PrivateSpaceResultListener(this, 1).onActivityResult(it)
    }

    /** The write-permission request (below API 30). */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PrivateSpaceResultListener(this, 2).onActivityResult(it)
    }

    override fun createBinding(): ViewBinding = PrivateSpaceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, PrivateSpaceResultListener(this, 0))
        val titleListener = PrivateSpaceListener(this)
        binding.backView.setOnClickListener { titleListener.onCancel() }
        binding.editView.setOnClickListener { titleListener.onConfirm() }
        // PrivateSpaceClickListener reads these kinds: 1 and 2 for the tabs, 0 for the action
        // button.
        binding.tabPic.setOnClickListener(PrivateSpaceClickListener(this, 1))
        binding.tabVideo.setOnClickListener(PrivateSpaceClickListener(this, 2))
        binding.actionView.setOnClickListener(PrivateSpaceClickListener(this, 0))
        val skipGuide = GuideDismissLambda(this, 0)
        val enterGuide = GuideDismissLambda(this, 1)
        binding.guideSkip.setOnClickListener { skipGuide(binding.guideSkip) }
        binding.guideEnter.setOnClickListener { enterGuide(binding.guideEnter) }
        // The guide shows until guide_shown is stored as true in the private_space_guide
        // preferences.
        val guideShown = CityCachePrefs.get("private_space_guide").getBoolean("guide_shown", false)
        binding.guideView.visibility = if (guideShown) View.GONE else View.VISIBLE
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.addItemDecoration(ItemSpacingDecoration(com.bumptech.glide.AppGlobals.dpToPx(8)))
        binding.listView.adapter = adapter
        // Starts on pictures, which also runs the first load.
        setMode(0)
    }

    fun setMode(m: Int) {
        mode = m
        binding.tabPic.isSelected = m == 0
        // m != 0 rather than m == 1, so any value other than 0 selects the video tab.
        binding.tabVideo.isSelected = m != 0
        loadMedia()
    }

    fun loadMedia() = loadPrivateFiles(this)

    /** Flips edit mode: the cells show their check marks and the button deletes instead of adding. */
    fun toggleEditMode() {
        editing = !editing
        binding.editView.setText(if (editing) R.string.d_done else R.string.d_edit)
        binding.actionView.setText(if (editing) R.string.d_delete else R.string.d_add)
        // A full refresh, since every visible cell's check mark depends on editing.
        adapter.notifyDataSetChanged()
    }

    /** Opens the picker when storage access is held, else explains why it is needed first. */
    fun checkStoragePermission() {
        // From API 30 the gate is all-files access; below it, the runtime write permission.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            openMediaPicker()
        } else {
            SummaryFragment().show(supportFragmentManager, SummaryFragment::class.java.name)
        }
    }

    /** SummaryFragment's confirm: ask for access. */
    override fun onBindingAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package URI opens this app's settings page directly.
            settingsLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun openMediaPicker() {
        // The picker is chosen by mode at the moment of launch; its result comes back through
        // pickerLauncher.
        val target = if (mode == 0) PrivateSpaceSelectMediaPicAct::class.java else PrivateSpaceSelectMediaVideoAct::class.java
        pickerLauncher.launch(Intent(this, target))
    }
}
