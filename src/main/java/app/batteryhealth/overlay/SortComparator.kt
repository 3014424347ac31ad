/*
 * Compares values in one of four ways chosen by t: DeskApp by appName, View by top position,
 * Comparable values by natural order, and anything else as strings from index 4 on.
 */
package app.batteryhealth.overlay

import android.view.View

class SortComparator(
    val t: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (t) {
            0 -> {
                (a as DeskApp).appName.compareTo((b as DeskApp).appName)
            }
            1 -> {
                val aView = a as View
                val bView = b as View
                aView.top - bView.top
            }
            2 -> {
                (a as Comparable<Any?>).compareTo(b as Comparable<*>)
            }
            else -> {
                val aStr = a as String
                val bStr = b as String
                val minLength = minOf(aStr.length, bStr.length)
                
                // 跳过前 4 个字符
                val startIndex = 4
                
                // Characters before index 4 are ignored, so "aaaa1" and "zzzz1" compare equal
                // while "abcdX" sorts before "abcdY". When either string has fewer than 5
                // characters, the loop does not run and only the lengths decide.
                for (i in startIndex until minLength) {
                    val aChar = aStr[i]
                    val bChar = bStr[i]
                    if (aChar != bChar) {
                        return aChar.compareTo(bChar)
                    }
                }
                
                // 如果前面字符都相同，比较长度
                aStr.length.compareTo(bStr.length)
            }
        }
    }
}
