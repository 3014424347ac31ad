package executor

import policy.ErrorPolicy

/** How a background runnable runs (tasks.BackgroundTask kind 4): under strict mode, and what an uncaught error does. */
class TaskConfig(val strictMode: Boolean, val errorPolicy: ErrorPolicy)
