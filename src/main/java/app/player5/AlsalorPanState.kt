package app.player5

/**
 * Which pane the premium (Alsalor) panel shows beside its menu: the QR code or the steps to
 * subscribe from a computer. The menu highlights the matching entry. The states of
 * [PlayerOverlayState] (those with a QR code link) also list the QR code and computer entries.
 * The screen's state (`TvAlsalorState.modalScreenState`) starts on the computer steps.
 */
interface AlsalorPanState

data object QrCodePanState : AlsalorPanState, PlayerOverlayState

data object ComputerPanState : AlsalorPanState

/** A QR code link has come (UpdateAlsalorStateJob) and no menu entry is chosen yet: the QR code shows. */
data object NoOverlayState : PlayerOverlayState
