/*
 * Holds one app entry: its package name, label, optional icon, whether a clear button is shown,
 * and a mutable added flag.
 */
package app.batteryhealth.overlay

import android.graphics.drawable.Drawable

data class DeskApp(
    val packageName: String,
    val appName: String,
    val icon: Drawable?,        // 应用图标，Drawable
    val showClear: Boolean,     // 是否展示清理按钮（true 展示，false 不展示）
    var added: Boolean
)
