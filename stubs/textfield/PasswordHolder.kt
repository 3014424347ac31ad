// Stand-in for the password-toggle end icon of Material's text fields (com.google.android.material.textfield),
// as ActionClickListener (kind 6) names it: the field whose password visibility flips and the icon state to refresh.
package textfield

import android.widget.EditText

interface PasswordHolder {
    val editText: EditText?
    fun refreshIconState()
}
