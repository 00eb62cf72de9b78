/*
 * Reads a VMAP XML stream from an XmlPullParser into a VmapDoc.Builder, recording the VMAP version
 * and one AdBreak per AdBreak element, each with a time offset, an ad source and tracking events.
 * An AdSource that holds VASTAdData hands the same parser to a new VastParser, which consumes
 * events through the VAST end tag and stops there, so both parsers advance one shared stream and
 * this loop resumes where VastParser stopped. An AdTagURI source keeps only the URI. Nested loops
 * stop on their own closing tag, leaving it for the enclosing next(), and throw ParserException
 * when input ends first.
 */
package vast.parser

import ad.dto.AdBreak
import ad.dto.AdTagUri
import ad.dto.AdTagUriAdSource
import ad.dto.TimeOffset
import ad.dto.Tracking
import ad.dto.VastAdDataAdSource
import ad.dto.VastDoc
import ad.dto.VmapDoc
import com.obnomex.feature.dalvitra.data.parser.model.ParserException
import com.torvetia.app.sdk.readText
import com.torvetia.app.sdk.what
import org.xmlpull.v1.XmlPullParser

internal object VmapParser {

    /**
     * Runs until the VMAP end tag or end of input, and does not throw if input ends outside an
     * AdBreak.
     */
    fun parseVmap(builder: VmapDoc.Builder, parser: XmlPullParser) {
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (parser what "AdBreak") {
                        // The AdBreak goes into the list returned by builder.getAdBreaks() only on
                        // its end tag, so an AdBreak cut off by end of input is never added.
                        val adBreaks = builder.getAdBreaks()
                        val adBreak = AdBreak()
                        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                            when (parser.eventType) {

                                XmlPullParser.START_TAG -> {
                                    when {
                                        parser what "AdBreak" -> {
                                            // The attribute is passed to TimeOffset as read,
                                            // without the null check that skipoffset gets in
                                            // VastParser.
                                            parser.getAttributeValue(null, "timeOffset").let {
                                                adBreak.timeOffset = TimeOffset(it)
                                            }
                                        }

                                        parser what "AdSource" -> {
                                            // The labelled run block lets each branch leave the
                                            // AdSource scan with return@adSource while the parser
                                            // sits on the tag just handled; the AdBreak loop's
                                            // next() continues from there, and the later
                                            // VASTAdData and AdSource end tags pass through it
                                            // unmatched.
                                            run adSource@{
                                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                    when (parser.eventType) {

                                                        XmlPullParser.START_TAG -> {
                                                            when {

                                                                parser what "VASTAdData" -> {
                                                                    val vastBuilder = VastDoc.Builder()
                                                                    // Built with the default depth of 0, so the
                                                                    // wrapper-limit branch in parseVast does not fire on
                                                                    // this path; it consumes events on the shared parser
                                                                    // up to the VAST end tag.
                                                                    VastParser().parseVast(vastBuilder, parser)
                                                                    // Only version, ads and error are carried from the
                                                                    // builder into the VastDoc.
                                                                    adBreak.adSource = VastAdDataAdSource(
                                                                        VastDoc(
                                                                            version = vastBuilder.version,
                                                                            ads = vastBuilder.ads,
                                                                            error = vastBuilder.error
                                                                        )
                                                                    )
                                                                    return@adSource
                                                                }

                                                                parser what "AdTagURI" -> {
                                                                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                                        // Already on the AdTagURI start tag, so the first
                                                                        // pass reads the URI and returns.
                                                                        if (parser.eventType == XmlPullParser.START_TAG
                                                                                && parser what "AdTagURI") {
                                                                            adBreak.adSource = AdTagUriAdSource(AdTagUri(parser.readText()))
                                                                            return@adSource
                                                                        }
                                                                        parser.next()
                                                                    }
                                                                    // Reached only when input ends, since a match
                                                                    // returns from the block.
                                                                    throw ParserException("unexpected end of:AdTagURI")
                                                                }

                                                            }
                                                        }

                                                        // Setting null here also discards any source set by
                                                        // an earlier AdSource in the same AdBreak.
                                                        XmlPullParser.END_TAG -> {
                                                            when {
                                                                parser what "AdSource" -> {
                                                                    // no supported source inside this AdSource
                                                                    adBreak.adSource = null
                                                                    return@adSource
                                                                }
                                                            }
                                                        }

                                                    }
                                                    parser.next()
                                                }
                                                // Unconditional, because every normal exit returns
                                                // from the block, so falling out of the loop means
                                                // input ended.
                                                throw ParserException("unexpected end of:AdSource")
                                            }
                                        }

                                        parser what "Tracking" -> {
                                            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                // Each Tracking tag reached here adds one event to
                                                // the AdBreak; the event attribute is read before
                                                // readText, while the parser is still on the start
                                                // tag.
                                                if (parser.eventType == XmlPullParser.START_TAG && parser what "Tracking") {
                                                    val name = parser.getAttributeValue(null, "event")
                                                    val url = parser.readText()
                                                    adBreak.trackingEvents.add(Tracking(name, url))
                                                    break
                                                }
                                                parser.next()
                                            }
                                            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of:Tracking")
                                        }

                                    }
                                }

                                XmlPullParser.END_TAG -> {
                                    when {

                                        parser what "AdBreak" -> {
                                            adBreaks.add(adBreak)
                                            break
                                        }

                                    }

                                }
                            }

                            parser.next()
                        }
                        if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of:AdBreak")

                    } else if (parser what "VMAP") {
                        parser.getAttributeValue(null, "version").let {
                            // version must be numeric: toFloat throws on a missing or non-numeric
                            // attribute, so "1.0" becomes 1.0f and an absent version stops the
                            // parse.
                            builder.setVersion(it.toFloat())
                        }
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (parser what "VMAP") {
                        // The break skips the next() below, leaving the parser on the VMAP end
                        // tag.
                        break
                    }
                }

            }
            parser.next()
        }
    }
}
