/*
 * Stateless marker event; the tracker publishes it as resume on the media session.
 */
package app.ad.omid

object Resumed : AdEvent()
