/*
 * Stateless marker event; the tracker publishes it as bufferStart on the media session.
 */
package app.ad.omid

object BufferStarted : AdEvent()
