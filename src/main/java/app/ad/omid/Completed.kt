/*
 * Stateless marker event; the tracker publishes it as complete on the media session.
 */
package app.ad.omid

object Completed : AdEvent()
