/*
 * Robolectric tests of AdapterBuilder, which picks a binder by each item's class. One test lays
 * out a real RecyclerView to check drawn rows and click positions. The other checks that an item
 * whose class has no binder is refused.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.BaseAdapter
import recycler.BindingViewHolder

@RunWith(RobolectricTestRunner::class)
class AdapterBuilderTest {
    class TextBinding(private val text: TextView) : ViewBinding {
        override fun getRoot(): TextView = text
    }

    /**
     * Builds a bare TextView per row and writes its prefix before the item, so each row's text
     * shows which binder drew it.
     */
    class PrefixBinder(private val prefix: String) : BaseAdapter() {
        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            TextBinding(TextView(parent.context))

        override fun convert(holder: BaseViewHolder, item: Any) {
            ((holder as BindingViewHolder).binding as TextBinding).root.text = prefix + item
        }
    }

    /**
     * Measuring and laying out at a fixed 500 by 2000 px makes RecyclerView create and bind its
     * rows without a window, so childCount and getChildAt can see them.
     */
    private fun laidOut(adapter: AdapterBuilder): RecyclerView =
        RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 2000)
        }

    @Test
    fun eachItemIsDrawnByTheBinderOfItsClassAndRowClicksGiveThePosition() {
        val clicks = mutableListOf<Int>()
        val adapter = AdapterBuilder().apply {
            // javaObjectType gives java.lang.Integer, which is the class the boxed list items have
            // at runtime; the primitive int class is not theirs.
            register(Int::class.javaObjectType, PrefixBinder("int:"))
            bind(String::class.java, PrefixBinder("str:"))
            itemClickListener = { clicks += it }
            submitList(listOf(1, "a", 2))
        }
        val list = laidOut(adapter)

        assertEquals(listOf("int:1", "str:a", "int:2"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Row 1 holds the string a, and the listener gets its position, 1, not the item.
        list.getChildAt(1).performClick()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun anItemWithoutABinderIsRefused() {
        val adapter = AdapterBuilder().apply {
            register(String::class.java, PrefixBinder(""))
            // 1.5 is a Double and only a String binder exists, so resolving its view type throws.
            updateItems(listOf(1.5))
        }
        assertThrows(IllegalArgumentException::class.java) { adapter.getItemViewType(0) }
    }
}
