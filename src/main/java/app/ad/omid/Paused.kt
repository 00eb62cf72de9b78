/*
 * Stateless marker event; the tracker publishes it as pause on the media session.
 */
package app.ad.omid

object Paused : AdEvent()
