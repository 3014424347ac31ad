/*
 * Turns bridge values into JSON.
 */
package r1

import com.google.gson.Gson

/** JSON writer for the web bridge. */
class BridgeJsonWriter {
    /**
     * A new Gson is built on every call. A null value gives the text null.
     */
    fun toJson(value: Any?): String = Gson().toJson(value)
}
