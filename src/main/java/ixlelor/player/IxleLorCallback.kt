package ixlelor.player

/**
 * What an [IxleLorReceiver] acts on: the overlay plugin it was registered for.
 */
interface IxleLorCallback
