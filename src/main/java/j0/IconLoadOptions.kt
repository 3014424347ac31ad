/*
 * Holds the shared Glide disk cache setting.
 */
package j0

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache strategy of the app's icon loads. */
object IconLoadOptions {
    @JvmField
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
}
