package j0

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache strategy of the app's icon loads. */
object p_2 {
    @JvmField
    val a: DiskCacheStrategy = DiskCacheStrategy.ALL
}
