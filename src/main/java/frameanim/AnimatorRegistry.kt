/*
 * Plays frame animations that can be suspended on, and keeps the latest animator of each view in
 * animators. The caller can then cancel whatever is still running when the screen goes.
 */
package frameanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Frame animations of the cooling screen. Each running animator is kept under its view, so the
 * screen can cancel what is left when it is destroyed.
 */
object AnimatorRegistry {
    /**
     * The entry is replaced on the next call for the same view and is not removed when the
     * animation ends.
     */
    val animators: MutableMap<ImageView, Animator> = LinkedHashMap()

    /**
     * Shows the frames of [frames] (a typed array of drawables, or a single drawable) one after
     * another on [view] over [durationMillis], and returns when the last frame is shown.
     */
    suspend fun playFrames(view: ImageView, durationMillis: Long, frames: Int) {
        val res = view.resources
        // For an array resource, every item is read into a drawable and the TypedArray is recycled
        // once the list is built. Any other resource is loaded as one drawable.
        val drawables: List<Drawable?> = if (res.getResourceTypeName(frames) == "array") {
            val array = res.obtainTypedArray(frames)
            val list = (0 until array.length()).map { array.getDrawable(it) }
            array.recycle()
            list
        } else {
            listOf(ContextCompat.getDrawable(view.context, frames))
        }
        // Cancelling the earlier animator calls its onAnimationEnd, so an earlier playFrames on
        // this view returns normally instead of hanging.
        animators.remove(view)?.cancel()
        suspendCancellableCoroutine<Unit> { cont ->
            val animator = ValueAnimator.ofInt(0, drawables.size - 1).apply {
                duration = durationMillis
                interpolator = LinearInterpolator()
                addUpdateListener { view.setImageDrawable(drawables[it.animatedValue as Int]) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The isActive check stops a second resume when a cancelled coroutine also
                        // leads to onAnimationEnd.
                        if (cont.isActive) cont.resume(Unit)
                    }
                })
            }
            animators[view] = animator
            // If the calling coroutine is cancelled, the animation stops too, instead of running
            // on after the caller has gone.
            cont.invokeOnCancellation { animator.cancel() }
            animator.start()
        }
    }
}
