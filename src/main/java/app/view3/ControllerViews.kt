/*
 * Clears a ControllerView by passing null to its item binding, its message, each listener setter,
 * its items and its background colour, then refreshing, resetting and hiding the keyboard.
 */
package app.view3

fun ControllerView.resetConfig() {
    this.bindItem(null, null, null)
    this.showMessage(null, null)
    this.refresh()
    this.reset()
    this.setClickListener(null)
    this.setErrorListener(null)
    this.setStateListener(null)
    this.setRetryListener(null)
    this.setCancelListener(null)
    this.setDismissListener(null)
    this.setItems(null)
    this.setSubmitListener(null)
    this.setBlockBackgroundColor(null)
    this.hideKeyboard()
}
