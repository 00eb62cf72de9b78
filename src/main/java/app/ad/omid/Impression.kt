/*
 * Stateless marker event; the tracker sends it once through the impression session.
 */
package app.ad.omid

object Impression : AdEvent()
