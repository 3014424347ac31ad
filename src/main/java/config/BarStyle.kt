/*
 * Contract for a screen's bar style number.
 */
package config

/** Bar style of a screen (getBarStyle): style 0 stacks the top view above the content, others overlay it. */
interface BarStyle {
    val style: Int
}
