/*
 * The queue is unbounded, so a producer's put never blocks, while a consumer's take waits until a
 * binder arrives.
 */
package tasks

import android.os.IBinder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/** Hands a bound service's binder to the thread waiting for it (tasks.BackgroundTask kind 0). */
class BinderHolder {
    val binderQueue: BlockingQueue<IBinder?> = LinkedBlockingQueue()
}
