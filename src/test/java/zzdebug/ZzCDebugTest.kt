package zzdebug

import android.animation.ValueAnimator
import android.os.SystemClock
import com.lorroza.htgl.module.ui.home.CleanJiangwenAnimaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzCDebugTest {
    @Test
    fun dbg() {
        val t0 = SystemClock.uptimeMillis()
        val c = Robolectric.buildActivity(CleanJiangwenAnimaActivity::class.java).create()
        val b = c.get().binding
        System.out.println("DBG after create: result=" + b.layoutResult.visibility + " progress=" + b.progressBar.progress + " scale=" + ValueAnimator.getDurationScale() + " t=" + (SystemClock.uptimeMillis() - t0) + " size4=" + b.tvItemSize4.text)
        c.start().resume().visible()
        System.out.println("DBG after setup: result=" + b.layoutResult.visibility + " progress=" + b.progressBar.progress + " t=" + (SystemClock.uptimeMillis() - t0) + " size4=" + b.tvItemSize4.text)
    }
}
