/*
 * Reads a boolean theme attribute, following references, and falls back to a default.
 */
package app.theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    /** The boolean the theme of [context] gives the attribute [attr], or [default]. */
    @JvmStatic
    fun getBoolean(context: Context, attr: Int, default: Boolean): Boolean {
        val value = TypedValue()
        // The default is returned both when the attribute is missing and when it resolves to a
        // non-boolean type; any nonzero data counts as true.
        return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else default
    }
}
