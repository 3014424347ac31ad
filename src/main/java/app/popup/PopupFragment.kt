package app.popup

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.DispatchLambda
import app.headers.Analytics
import com.bumptech.glide.AppGlobals
import kotlin.random.Random
import ui.base.BaseDialog

class PopupFragment : BaseDialog() {

	private val prefsLazy = lazy(DispatchLambda(2, this))

	/** 根布局 */
	private lateinit var mRoot: FrameLayout

	/** 图片承载（适配显示） */
	private lateinit var imageView: ImageView

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
		mRoot = FrameLayout(requireContext()).apply {
			ImageView(requireContext()).apply {
				scaleType = ImageView.ScaleType.FIT_CENTER
				imageView = this
				addView(
					this,
					FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT
					).apply {
						leftMargin = AppGlobals.dpToPx(28)
						rightMargin = AppGlobals.dpToPx(28)
					}
				)
			}
		}
		return mRoot
	}

	override fun getThemeResId(): Int? {
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireArguments().getString("apkFile")
		requireArguments().getInt("autoClickSecond")


		val mode = when {
			(prefsLazy.value as SharedPreferences).getBoolean("enable_v3", false) -> 3
			Random.nextBoolean() -> 2
			else ->1
		}

		when (mode) {
			1 -> Analytics.onEvent("popup_upgrade")

			2 -> Analytics.onEvent("popup_upgrade2")

			3 -> Analytics.onEvent("popup_upgrade3")
		}

		// provider 在此处尚未初始化，每个分支都会抛出异常
		when (mode) {
			1 -> {
				PopupLocks.lock
				throw UninitializedPropertyAccessException("lateinit property provider has not been initialized")
			}

			2 -> {
				PopupLocks.lock
				throw UninitializedPropertyAccessException("lateinit property provider has not been initialized")
			}

			else -> {
				PopupLocks.lock
				throw UninitializedPropertyAccessException("lateinit property provider has not been initialized")
			}
		}
	}
}
