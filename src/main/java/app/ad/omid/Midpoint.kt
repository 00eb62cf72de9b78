/*
 * Stateless marker event; the tracker publishes it as midpoint on the media session.
 */
package app.ad.omid

object Midpoint : AdEvent()
