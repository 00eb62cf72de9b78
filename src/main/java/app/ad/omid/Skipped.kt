/*
 * Stateless marker event; the tracker publishes it as skipped on the media session.
 */
package app.ad.omid

object Skipped : AdEvent()
