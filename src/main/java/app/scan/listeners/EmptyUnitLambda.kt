/*
 * Does nothing when invoked; ClickHandlerLambda passes it as the dialog's cancel callback.
 */
package app.scan.listeners

object EmptyUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
