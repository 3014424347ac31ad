/*
 * Turns the data bytes into a String by decoding them as UTF-8.
 */
package strings

/** The one decoder of the app's hidden strings: it decodes nothing and gives back the data bytes as text. */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data)
}
