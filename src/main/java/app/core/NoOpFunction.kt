package app.core

/** Callback that does nothing. */
object NoOpFunction : () -> Unit {
    override fun invoke() {}
}
