/*
 * Stateless marker event; the tracker publishes it as a fullscreen playerStateChange.
 */
package app.ad.omid

object PlayerFullscreen : AdEvent()
