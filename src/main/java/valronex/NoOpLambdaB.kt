/*
 * Another no-argument function object that ignores its call entirely.
 */
package valronex

class NoOpLambdaB : () -> Unit {
    override fun invoke() = Unit
}
