/*
 * Callback pair for a view being shown or hidden.
 */
package app.ui

interface VisibilityListener {
    fun onShown()
    fun onHidden()
}
