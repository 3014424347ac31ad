/*
 * Holds a media item's ID, URI, local path and mutable checked flag.
 */
package app.gallery

data class PrivateSpaceMediaData(
    val mediaId: Long,
    val uriString: String,
    val localPath: String,
    var checked: Boolean = false
)
