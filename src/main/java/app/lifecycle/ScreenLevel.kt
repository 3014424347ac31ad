package app.lifecycle

/** Screen level read by ActivityLifecycleTracker: 1 = main screen, 2 = a screen opened from it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenLevel(val level: Int)
