// Stand-in for com.aries.ui.view.radius.RadiusTextView (a TextView with a rounded background in the library);
// here a plain TextView whose background comes from the layout.
package com.aries.ui.view.radius

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Reads no radius attributes, so it draws no rounded background, unlike the library's view.
 */
class RadiusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
