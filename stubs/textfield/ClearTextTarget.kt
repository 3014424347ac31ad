// Stand-in for the clear-text end icon of Material's text fields (com.google.android.material.textfield),
// as ActionClickListener (kind 4) names it: the field that the icon clears and the icon state to refresh.
package textfield

import android.widget.EditText

interface ClearTextTarget {
    val editText: EditText?
    fun refreshIconState()
}
