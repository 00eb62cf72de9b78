/*
 * Stateless marker event; the tracker publishes it as bufferFinish on the media session.
 */
package app.ad.omid

object BufferFinished : AdEvent()
