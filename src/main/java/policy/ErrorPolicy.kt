package policy

/** What an uncaught error of a background runnable does: 13 ignore, 14 log, else rethrow. */
class ErrorPolicy(val code: Int)
