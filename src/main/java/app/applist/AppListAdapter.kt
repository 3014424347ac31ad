/*
 * Binds one row layout per adapter instance, chosen by the tag given at construction:
 * installed-package rows, index titles, or checkable media thumbnails. onCreateViewBinding and
 * convert switch on the same tag, so every item given to an instance must be the type that tag
 * expects, or the casts in convert throw. Package rows show label, icon and version, plus an
 * action button whose look and click behavior depend on source.
 */
package app.applist

import android.content.pm.PackageInfo
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.batteryhealth.overlay.IndexTitleItem
import app.gallery.PrivateSpaceMediaData
import app.scan.listeners.ClickHandlerLambda
import click.onClick
import recycler.BindingViewHolder
import bindings.AppItemBinding
import bindings.IndexTitleBinding
import bindings.ToggleItemBinding
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.AddAppActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import recycler.BaseAdapter

/**
 * Needed because convert re-declares item as typed locals that shadow its parameter.
 */
@Suppress("NAME_SHADOWING")
class AppListAdapter(
  tag: Int,
  val source: Any?,
) : BaseAdapter() {

  /**
   * Fixed for the adapter's lifetime, so every row of one instance uses the same layout and
   * convert branch whatever the item is: 0 gives package rows, 1 gives titles, and any other value
   * gives toggle rows.
   */
  private val appItemTag: Int = tag

  /**
   * Title-only adapter. Here source holds the activity and is never read, because only the package
   * branch casts it.
   */
  constructor(activity: AddAppActivity) : this(TITLE_ITEM_TYPE, activity)

  override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
    when {
      appItemTag == APP_ITEM_TYPE -> AppItemBinding.inflate(inflater, parent, false)
      appItemTag == TITLE_ITEM_TYPE -> IndexTitleBinding.inflate(inflater, parent, false)
      else -> ToggleItemBinding.inflate(inflater, parent, false)
    }

  /**
   * Casts item to the type implied by appItemTag, so an item of another type throws
   * ClassCastException.
   */
  override fun convert(holder: BaseViewHolder, item: Any) {
    when (appItemTag) {
      APP_ITEM_TYPE -> {
        val item = item as PackageInfo
        val binding = (holder as BindingViewHolder).binding as AppItemBinding
        // Label and icon loading are guarded, so a failure yields an empty title or a null icon
        // passed on to Glide rather than aborting the bind.
        binding.titleView.text = try {
          item.applicationInfo.loadLabel(context.packageManager)
        } catch (e: Throwable) {
          ""
        }
        val icon = try {
          item.applicationInfo.loadIcon(context.packageManager)
        } catch (e: Throwable) {
          null
        }
        Glide.with(binding.iconView)
          .load(icon)
          .apply(RequestOptions().diskCacheStrategy(j0.IconLoadOptions.diskCacheStrategy))
          .into(binding.iconView)
        binding.versionView.text = item.versionName
        // Here source is the category string passed by PackageBinderSetup. Only exactly "user"
        // gets the uninstall button, while null or any other value, such as "system", falls to the
        // clean branch.
        if ((source as String?) == "user") {
          // Packages flagged as system hide the uninstall button even when they are listed as user
          // rows.
          binding.actionView.visibility = if ((item.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) View.GONE else View.VISIBLE
          // Mode 0 makes the click uninstall this package.
          binding.actionView.onClick(ClickActionLambda(0, this, item))
          binding.actionView.background = ContextCompat.getDrawable(context,R.drawable.bg_btn_clean)
          binding.actionText.text = "卸载"
        } else {
          binding.actionView.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_uniclean)
          val textColor = Color.parseColor("#FFFFFF")
          binding.actionText.setTextColor(textColor)
          binding.actionText.text = "清理"
          // This constructor selects mode 1, so the click opens the system app-details page for
          // the package.
          binding.actionView.onClick(ClickActionLambda(item, this))
        }
      }

      TITLE_ITEM_TYPE -> {
        val item = item as IndexTitleItem
        ((holder as BindingViewHolder).binding as IndexTitleBinding).titleView.text =
          item.title
      }

      else -> {
        // Toggle rows load the thumbnail from uriString and show checked state through
        // bindToggleState.
        val item = item as PrivateSpaceMediaData
        val binding = (holder as BindingViewHolder).binding as ToggleItemBinding
        com.bumptech.glide.ImageLoader.load(binding.thumb, item.uriString)
        bindToggleState(binding, item)
        binding.root.onClick(ClickHandlerLambda(item, this, binding, 3))
      }
    }
  }

  /**
   * APP_ITEM_TYPE is public because PackageBinderSetup selects it. TITLE_ITEM_TYPE is reached
   * only through the AddAppActivity constructor.
   */
  companion object {
    // 应用包项 View 类型
    const val APP_ITEM_TYPE = 0

    // 标题项 View 类型
    private const val TITLE_ITEM_TYPE = 1

    /**
     * 根据媒体项选中状态设置“选中角标”显隐与图标资源。
     * 这里将状态映射到 ToggleItemBinding.icon，并控制 ToggleItemBinding.check 的可见性。
     */
    fun bindToggleState(
      binding: ToggleItemBinding,
      item: PrivateSpaceMediaData,
    ) {
      binding.icon.setImageResource(if (item.checked) 2131689539 else 2131689540)
      binding.check.visibility = if (item.checked) View.VISIBLE else View.GONE
    }
  }
}
