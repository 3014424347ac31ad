/*
 * One shared, mutable period in milliseconds; 30_000 is 30 seconds until it is overwritten.
 */
package report

/** The period of the reporting heartbeat; the remote config's "interval" (seconds) overrides it. */
object TaskTimer {
    var intervalMillis = 30_000L
}
