/*
 * Stateless marker event; the tracker publishes it as firstQuartile on the media session.
 */
package app.ad.omid

object FirstQuartile : AdEvent()
