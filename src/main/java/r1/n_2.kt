package r1

import com.google.gson.Gson

/** JSON writer for the web bridge. */
class n_2 {
    fun f(value: Any?): String = Gson().toJson(value)
}
