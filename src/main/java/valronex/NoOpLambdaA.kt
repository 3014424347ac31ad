/*
 * A () -> Unit whose invoke does nothing and returns Unit.
 */
package valronex

class NoOpLambdaA : () -> Unit {
    override fun invoke() = Unit
}
