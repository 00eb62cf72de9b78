/*
 * Stateless marker event; the tracker publishes it as a collapsed playerStateChange.
 */
package app.ad.omid

object PlayerCollapsed : AdEvent()
