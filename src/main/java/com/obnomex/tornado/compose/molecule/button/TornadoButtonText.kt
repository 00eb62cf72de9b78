package com.obnomex.tornado.compose.molecule.button

import androidx.core.view.isVisible

/**
 * Shows [text] on the button, or hides the button (GONE) when the text is null or empty.
 */
fun TornadoButton.setTextOrHide(text: CharSequence?) {
    this.text = text?.takeIf { it.isNotEmpty() }
    isVisible = !text.isNullOrEmpty()
}
