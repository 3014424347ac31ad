/*
 * Holds result holders and a callback for finished futures.
 */
package futures

/** A completed future (tasks.BackgroundTask kind 5). */
open class CompletedTask

/** A completed future holding its [result]; a [FailedResult] when it failed. */
class PingTask(val result: Any?) : CompletedTask()

/**
 * Holds the cause in place of a result, so a PingTask's result can be tested with is FailedResult.
 */
class FailedResult(val cause: Throwable)

interface FutureCallback {
    fun onSuccess(result: Any?)

    /**
     * t is nullable, so a failure may be reported without a cause.
     */
    fun onFailure(t: Throwable?)
}
