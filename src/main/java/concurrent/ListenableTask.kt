package concurrent

/** A future that can report completion (tasks.BackgroundTask kind 5). */
interface ListenableTask
