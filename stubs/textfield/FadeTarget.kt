// Stand-in for an end-icon click target of Material's text fields (com.google.android.material.textfield),
// as ActionClickListener (kind 5) names it.
package textfield

interface FadeTarget {
    fun handleClick()
}
