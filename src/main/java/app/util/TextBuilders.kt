package app.util

import android.graphics.Canvas
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.PlayWhenReadyChangedEvent
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

fun warnWithInt(prefix: String, value: Int, tag: String) {
	Log.w(tag, StringBuilder(prefix).append(value).toString())
}

fun warnWithText(prefix: String, value: String, tag: String) {
	Log.w(tag, StringBuilder(prefix).append(value).toString())
}

fun concatWithBuilder(first: String, second: String): String = StringBuilder(first).append(second).toString()

fun concatThree(first: String, second: String, third: String): String = first + second + third

fun scaleAndShift(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

fun hashWithOffset(text: String, offset: Int, factor: Int): Int = (text.hashCode() + offset) * factor

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
	builder.append(" ").append(view).append(", adapter:").append(view.adapter)
		.append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
	return builder.toString()
}

fun joinAround(prefix: String, value: Int, suffix: String): String =
	StringBuilder(prefix).append(value).append(suffix).toString()

fun joinTwoInts(prefix: String, first: Int, separator: String, second: Int): String =
	StringBuilder(prefix).append(first).append(separator).append(second).toString()

fun joinLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

fun joinFragment(prefix: String, fragment: Fragment, suffix: String): String =
	StringBuilder(prefix).append(fragment).append(suffix).toString()

fun concatTwo(first: String, second: String): String = first + second

fun joinThree(first: String, second: String, third: String): String =
	StringBuilder(first).append(second).append(third).toString()

fun StringBuilder.appendIntAndText(value: Int, text: String): String {
	append(value)
	append(text)
	return toString()
}

fun StringBuilder.appendLongAndText(value: Long, text: String): String {
	append(value)
	append(text)
	return toString()
}

fun StringBuilder.appendTextAndChar(text: String, c: Char): String {
	append(text)
	append(c)
	return toString()
}

fun StringBuilder.appendTwoTexts(first: String, second: String): String {
	append(first)
	append(second)
	return toString()
}

fun builderOf(text: String): StringBuilder = StringBuilder().append(text)

fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
	StringBuilder(prefix).append(value).append(suffix)

fun builderWithLong(prefix: String, value: Long, suffix: String): StringBuilder =
	StringBuilder(prefix).append(value).append(suffix)

fun builderOfTwo(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

fun builderOfThree(first: String, second: String, third: String): StringBuilder =
	StringBuilder(first).append(second).append(third)

fun noOp() {}

// 恢复画布到指定的保存层级
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
	canvas.restoreToCount(saveCount)
}

fun putTwo(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
	map.put(firstKey, first)
	map.put(secondKey, second)
}

// 非空时抛出类型转换异常
fun ensureNullParcelable(parcelable: Parcelable?) {
	if (parcelable != null) {
		throw ClassCastException()
	}
}

// 非空时抛出类型转换异常
fun ensureNullView(view: View?) {
	if (view != null) {
		throw ClassCastException()
	}
}

fun queueStateEvent(state: Any, reason: Int, set: ListenerSet<Player.Listener>, eventFlag: Int) {
	set.queueEvent(eventFlag, PlayWhenReadyChangedEvent(state, reason))
}

fun logErrorMessage(e: Exception, builder: StringBuilder, tag: String) {
	builder.append(e.message)
	com.tencent.mm.opensdk.utils.Log.e(tag, builder.toString())
}

// 非空时抛出类型转换异常
fun ensureNull(o: Any?) {
	if (o != null) {
		throw ClassCastException()
	}
}
