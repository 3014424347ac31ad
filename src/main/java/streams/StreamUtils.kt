/*
 * Close helper: a null argument does nothing and any Exception from close is swallowed, while an
 * Error still propagates.
 */
package streams

import java.io.Closeable

object StreamUtils {
    /**
     * Closes the stream and ignores a failure to close it.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }
}
