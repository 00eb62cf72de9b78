package app.player5

/**
 * Which pane the premium (Alsalor) panel shows beside its menu: the QR code, the steps to subscribe
 * from a computer, or none. The menu highlights the matching entry.
 */
sealed interface AlsalorPanState

data object QrCodePanState : AlsalorPanState

data object ComputerPanState : AlsalorPanState

data object NoPanState : AlsalorPanState
