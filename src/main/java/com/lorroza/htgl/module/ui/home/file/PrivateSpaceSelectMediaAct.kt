/*
 * Base picker screen: it shows MediaStore items in a three-column grid and leaves loading, copying
 * and deleting to subclasses. The adapter and the next button are built lazily through
 * NextButtonFactory kinds 0 and 1. loadMediaList fills the grid in the lifecycle scope after
 * onCreate has set the grid up.
 */
package com.lorroza.htgl.module.ui.home.file

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import adapter.AdapterBuilder
import app.base.ViewBindingActivity
import app.gallery.NextButtonFactory
import app.gallery.PageListener
import app.gallery.PrivateSpaceMediaData
import app.gallery.SelectMediaClickHandler
import app.gallery.loadMediaList
import click.onClick
import databinding.SelectMediaBinding
import kotlinx.coroutines.launch
import prefs.CityCachePrefs
import ui.toolbar2.ContentViewHelper

/**
 * Picker of pictures or videos from MediaStore; the subclass says which, how they are copied into
 * private space and how the originals are deleted.
 */
abstract class PrivateSpaceSelectMediaAct : ViewBindingActivity(), PageListener {
    /**
     * Reading value in onCreate creates the adapter, so the grid and getSelectedItems share one
     * instance.
     */
    val mediaAdapter: Lazy<AdapterBuilder> = lazy { NextButtonFactory(this, 0).invoke() as AdapterBuilder }

    /** The "下一步" button in the toolbar. */
    val nextButton: Lazy<Any?> = lazy(NextButtonFactory(this, 1))

    override val binding get() = super.binding as SelectMediaBinding

    fun binding(): ViewBinding = binding

    /** The MediaStore rows to pick from. */
    abstract suspend fun loadMediaItems(): List<PrivateSpaceMediaData>

    /** Copies the picked media into private space. */
    abstract suspend fun copyToPrivateSpace(list: List<PrivateSpaceMediaData>)

    /** Deletes the picked originals from MediaStore. */
    abstract suspend fun deleteOriginals(list: List<PrivateSpaceMediaData>)

    fun getSelectedItems(): List<PrivateSpaceMediaData> =
        mediaAdapter.value.items.filterIsInstance<PrivateSpaceMediaData>().filter { it.checked }

    override fun createBinding(): ViewBinding = SelectMediaBinding.inflate(layoutInflater)

    override fun getTopView() = ContentViewHelper.setup(this, SelectMediaClickHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = mediaAdapter.value
        // The guide overlay shows until guide_shown is true in the select_media_guide preferences.
        val guideShown = CityCachePrefs.get("select_media_guide").getBoolean("guide_shown", false)
        binding.guideLayout.visibility = if (guideShown) View.GONE else View.VISIBLE
        binding.guideButton.onClick(SelectMediaClickHandler(this, 2))
        // lifecycleScope cancels the load when the activity is destroyed.
        lifecycleScope.launch { loadMediaList(this@PrivateSpaceSelectMediaAct) }
    }
}
