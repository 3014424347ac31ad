/*
 * Holds the constant 0 as the arity of a no-argument lambda.
 */
package app.init

/** The arity of a lambda that takes no argument. */
object ZeroArityLambda {
    @JvmField
    val arity = 0
}
