package model

import androidx.fragment.app.Fragment

/** One bottom tab of LpMain: its title, its fragment tag, the fragment class it shows, and whether it is selected. */
class AdapterType(
    @JvmField val name: String,
    @JvmField val tag: String,
    @JvmField val fragmentClass: Class<out Fragment>,
    @JvmField var selected: Boolean = false,
)
