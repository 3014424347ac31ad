package app.scan.listeners

/**
 * Stateless no-op () -> Unit that behaves the same as EmptyUnitLambda.
 */
object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
