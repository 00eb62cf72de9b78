package alsalor

import app.resources.icons.DispatchEntry

/** Sent by the upsell screen once it is set up: the view model asks for the QR code link and shows it when one comes. */
data object BlockProvider : DispatchEntry
