/*
 * Immutable TV dialog state whose modal state defaults to null.
 */
package app.alsalor.tv

import app.focus.ModalState

data class TvAlsalorDialogState(val dialogScreenState: ModalState? = null)
