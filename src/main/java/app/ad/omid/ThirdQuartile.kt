/*
 * Stateless marker event; the tracker publishes it as thirdQuartile on the media session.
 */
package app.ad.omid

object ThirdQuartile : AdEvent()
