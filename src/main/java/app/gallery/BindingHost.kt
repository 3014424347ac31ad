/*
 * One callback with no arguments, so the host reads whatever state it needs itself.
 */
package app.gallery

/**
 * A screen or fragment that SummaryFragment's confirm button notifies.
 */
interface BindingHost {
    fun onBindingAction()
}
