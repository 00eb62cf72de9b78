/*
 * Turns a VAST XML stream, read through an XmlPullParser, into a VastDoc.Builder. parseVast walks
 * events until the closing VAST tag, recording the version and a top-level Error, and adding an Ad
 * for each Ad element that held a Wrapper or an InLine. Nested sections such as Creatives,
 * TrackingEvents, AdVerifications and Extensions go to private companion helpers that share one
 * contract: they are entered with the parser on the section's start tag, they advance it
 * themselves, and they return with it on the matching end tag, so the caller's next() moves past
 * it. Each loop breaks on its own closing tag and throws ParserException if input ends first. The
 * constructor's depth limits wrapper nesting, and errors gathers the tracking entries produced
 * when that limit is hit.
 */
package vast.parser

import ad.dto.Ad
import ad.dto.Creative
import ad.dto.Extension
import ad.dto.ExtensionType
import ad.dto.Impression
import ad.dto.InLine
import ad.dto.InlineAd
import ad.dto.JavaScriptResource
import ad.dto.Linear
import ad.dto.MediaFile
import ad.dto.NonLinear
import ad.dto.TimeOffset
import ad.dto.Tracking
import ad.dto.VastDoc
import ad.dto.Verification
import ad.dto.Wrapper
import ad.dto.WrapperAd
import com.obnomex.feature.dalvitra.data.parser.model.ParserException
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.torvetia.app.sdk.readText
import org.xmlpull.v1.XmlPullParser
import vast.tracking.VastErrorTracking

/**
 * depth is only read, in the Wrapper branch of parseVast, where a value of 4 or more turns any
 * closing Wrapper into an exception; the class never changes it, so one instance always applies
 * the same limit.
 */
internal class VastParser(val depth: Int = 0) {

    /**
     * Filled only in the wrapper-limit branch, just before the exception is thrown, so its entries
     * stay readable on this instance after that exception is caught; nothing here clears it, so
     * reusing one instance keeps adding to the same list.
     */
    val errors = ArrayList<VastErrorTracking>()

    /**
     * Expects the parser at or before the VAST start tag and consumes events up to the matching
     * VAST end tag. Unlike the helpers, it returns quietly if input ends outside any Ad without a
     * closing VAST tag, but an end of input inside an Ad, Wrapper or InLine throws
     * ParserException.
     */
    fun parseVast(builder: VastDoc.Builder, parser: XmlPullParser) {

        // Each pass handles the current event and calls next() once at the bottom; inner loops
        // stop on their closing tag, so this next() steps past that tag without skipping the
        // sibling that follows it.
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "VAST" -> {
                            // Taken straight from the start tag as a string; no parsing or default
                            // is applied here.
                            builder.version = parser.getAttributeValue(null, "version")
                        }
                        "Ad" -> {
                            // Both are scoped to one Ad element: sequence comes from its own start
                            // tag, and ad is replaced by whichever of Wrapper or InLine closes
                            // last, so an Ad holding both keeps the later one.
                            var sequence: String? = null
                            var ad: Ad? = null
                            // Starts on the Ad start tag itself, so the first pass hits the "Ad"
                            // case below and reads sequence before any child is seen.
                            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                when (parser.eventType) {
                                    XmlPullParser.START_TAG -> {
                                        when (parser.name) {
                                            "Ad" -> {
                                                // Kept as the raw attribute string; an absent
                                                // attribute gives null.
                                                sequence = parser.getAttributeValue(null, "sequence")
                                            }
                                            "Wrapper" -> {
                                                // Fields accumulate here as child tags arrive and
                                                // are turned into a Wrapper only when the Wrapper
                                                // end tag is reached, so a Wrapper cut off by end of
                                                // input never produces an Ad.
                                                val wrapperBuilder = Wrapper.Builder()
                                                // Only the exact strings true or 1 enable fallback:
                                                // a missing attribute yields null, which fails both
                                                // comparisons and gives false, and so do values such
                                                // as TRUE or yes.
                                                wrapperBuilder.fallbackOnNoAd = parser.getAttributeValue(null, "fallbackOnNoAd").let { it == "true" || it == "1" }
                                                // Like the Ad loop, this starts on the Wrapper start
                                                // tag, which matches no case below and is passed
                                                // over by next().
                                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                    when (parser.eventType) {
                                                        XmlPullParser.START_TAG -> {
                                                            // Tags are matched by name at any depth below
                                                            // Wrapper, except inside sections handed to helpers,
                                                            // which consume their own children; repeated Error
                                                            // or Impression tags each add one entry, in document
                                                            // order.
                                                            when (parser.name) {
                                                                "Error" -> {
                                                                    wrapperBuilder.errors.add(parser.readText())
                                                                }
                                                                "Impression" -> {
                                                                    wrapperBuilder.impressions.add(Impression(parser.readText()))
                                                                }
                                                                "Creatives" -> {
                                                                    // The helper consumes everything up to the Creatives
                                                                    // end tag, so Creative children never reach this
                                                                    // when; a second Creatives element replaces the
                                                                    // first list instead of extending it.
                                                                    wrapperBuilder.creatives = parseCreatives(parser)
                                                                }
                                                                "Extensions" -> {
                                                                    // Same replacement rule as Creatives: only the last
                                                                    // Extensions element's list is kept.
                                                                    wrapperBuilder.extensions = parseExtensions(parser)
                                                                }
                                                                "VASTAdTagURI" -> {
                                                                    // A repeated VASTAdTagURI keeps only the last value.
                                                                    wrapperBuilder.vastAdTagUri = parser.readText()
                                                                }
                                                                "AdVerifications" -> {
                                                                    // Shares parseAdVerifications with the InLine branch
                                                                    // and with parseExtensions.
                                                                    wrapperBuilder.adVerifications = parseAdVerifications(parser)
                                                                }
                                                            }
                                                        }
                                                        XmlPullParser.END_TAG -> {
                                                            when (parser.name) {
                                                                "Wrapper" -> {
                                                                    // maximum depth of nested wrappers
                                                                    if (depth >= 4) {
                                                                        // The limit is checked at the closing tag, after
                                                                        // every child of this Wrapper has been read, so all
                                                                        // of its Error URLs are known; each becomes one
                                                                        // WRAPPER_LIMIT_REACHED entry. With depth 4 and two
                                                                        // Error tags, errors gains two entries before the
                                                                        // throw.
                                                                        wrapperBuilder.errors.forEach {
                                                                            errors.add(VastErrorTracking(VastError.WRAPPER_LIMIT_REACHED, it))
                                                                        }
                                                                        // A plain Exception rather than ParserException, so
                                                                        // a handler that catches only ParserException lets
                                                                        // it through; no Ad is added and the rest of the
                                                                        // document stays unread.
                                                                        throw Exception("Wrapper limit reached")
                                                                    }
                                                                    // sequence from the enclosing Ad start tag is
                                                                    // attached here, so the ordering value travels with
                                                                    // the wrapper, and every builder field, defaults
                                                                    // included, is passed on as it stands.
                                                                    ad = WrapperAd(
                                                                        sequence = sequence,
                                                                        wrapper = Wrapper(
                                                                            errors = wrapperBuilder.errors,
                                                                            impressions = wrapperBuilder.impressions,
                                                                            creatives = wrapperBuilder.creatives,
                                                                            extensions = wrapperBuilder.extensions,
                                                                            vastAdTagUri = wrapperBuilder.vastAdTagUri,
                                                                            adVerifications = wrapperBuilder.adVerifications,
                                                                            fallbackOnNoAd = wrapperBuilder.fallbackOnNoAd
                                                                        )
                                                                    )
                                                                    // Leaves the parser on the Wrapper end tag; the Ad
                                                                    // loop's next() steps past it.
                                                                    break
                                                                }
                                                            }
                                                        }
                                                    }
                                                    parser.next()
                                                }
                                                // After a break the event is END_TAG, so this fires
                                                // only when the loop ran out of input before the
                                                // Wrapper end tag.
                                                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Wrapper")
                                            }
                                            "InLine" -> {
                                                // Same collect-then-build pattern as Wrapper, but
                                                // InLine has no depth check and no VASTAdTagURI or
                                                // fallbackOnNoAd.
                                                val inlineBuilder = InLine.InLineBuilder()
                                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                    when (parser.eventType) {
                                                        XmlPullParser.START_TAG -> {
                                                            when (parser.name) {
                                                                "AdTitle" -> {
                                                                    // Only the last AdTitle is kept.
                                                                    inlineBuilder.adTitle = parser.readText()
                                                                }
                                                                "Error" -> {
                                                                    // Errors and impressions keep document order and
                                                                    // duplicates, as in the Wrapper branch.
                                                                    inlineBuilder.errors.add(parser.readText())
                                                                }
                                                                "Impression" -> {
                                                                    inlineBuilder.impressions.add(Impression(parser.readText()))
                                                                }
                                                                "Creatives" -> {
                                                                    // Creatives, Extensions and AdVerifications go
                                                                    // through the same helpers the Wrapper branch uses,
                                                                    // so both kinds of ad share one shape for these
                                                                    // sections.
                                                                    inlineBuilder.creatives = parseCreatives(parser)
                                                                }
                                                                "Extensions" -> {
                                                                    inlineBuilder.extensions = parseExtensions(parser)
                                                                }
                                                                "AdVerifications" -> {
                                                                    inlineBuilder.adVerifications = parseAdVerifications(parser)
                                                                }
                                                            }
                                                        }
                                                        XmlPullParser.END_TAG -> {
                                                            when (parser.name) {
                                                                "InLine" -> {
                                                                    // Built only on the InLine end tag; sequence again
                                                                    // comes from the Ad start tag.
                                                                    ad = InlineAd(
                                                                        sequence = sequence,
                                                                        inLine = InLine(
                                                                            adTitle = inlineBuilder.adTitle,
                                                                            errors = inlineBuilder.errors,
                                                                            impressions = inlineBuilder.impressions,
                                                                            creatives = inlineBuilder.creatives,
                                                                            extensions = inlineBuilder.extensions,
                                                                            adVerifications = inlineBuilder.adVerifications
                                                                        )
                                                                    )
                                                                    // Leaves the parser on the InLine end tag for the Ad
                                                                    // loop's next().
                                                                    break
                                                                }
                                                            }
                                                        }
                                                    }
                                                    parser.next()
                                                }
                                                // Same end-of-input check as for Wrapper.
                                                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: InLine")
                                            }
                                        }
                                    }
                                    XmlPullParser.END_TAG -> {
                                        when (parser.name) {
                                            "Ad" -> {
                                                // An Ad containing neither Wrapper nor InLine leaves
                                                // ad null and is dropped, so builder.ads can be
                                                // shorter than the count of Ad elements: three Ad
                                                // elements with one empty give two entries.
                                                if (ad != null) builder.ads.add(ad)
                                                // Returns control to the top-level loop with the
                                                // parser on the Ad end tag.
                                                break
                                            }
                                        }
                                    }
                                }
                                parser.next()
                            }
                            // Fires only if input ended before the Ad end tag.
                            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Ad")
                        }
                        "Error" -> {
                            // Only Error tags outside any Ad reach this case, because the Ad loop
                            // consumes everything up to its end tag and ignores Error tags that
                            // sit in an Ad but outside Wrapper or InLine; a later top-level Error
                            // overwrites an earlier one.
                            builder.error = parser.readText()
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    when (parser.name) {
                        "VAST" -> {
                            // break skips the next() below, so the parser is left on the VAST end
                            // tag; VmapParser relies on this when it hands over a shared parser
                            // and then resumes from that point.
                            break
                        }
                    }
                }
            }
            parser.next()
        }
    }

    /**
     * The helpers keep no state and take only the parser; each is entered on its section's start
     * tag, returns with the parser on that section's end tag, and throws ParserException if input
     * ends in between.
     */
    companion object {
        /**
         * Collects one Creative per Creative element, in document order; a Creatives element with
         * no Creative children yields an empty list, and other tags outside a Creative are passed
         * over.
         */
        private fun parseCreatives(parser: XmlPullParser): ArrayList<Creative> {
            val creatives = ArrayList<Creative>()
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "Creative" -> {
                                val creativeBuilder = Creative.CreativeBuilder()
                                // Read before the inner loop advances, because XmlPullParser
                                // attribute reads are valid only while the current event is a
                                // start tag.
                                creativeBuilder.id = parser.getAttributeValue(null, "id")
                                // Starts on the Creative start tag; only Linear and NonLinearAds
                                // children are parsed, and other children are stepped over.
                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                    when (parser.eventType) {
                                        XmlPullParser.START_TAG -> {
                                            when (parser.name) {
                                                "Linear" -> {
                                                    val linearBuilder = Linear.LinearBuilder()
                                                    // skipoffset is optional: TimeOffset is built only
                                                    // when the attribute is present, and otherwise the
                                                    // builder's default stays.
                                                    parser.getAttributeValue(null, "skipoffset")?.let {
                                                        linearBuilder.skipOffset = TimeOffset(it)
                                                    }
                                                    // Starts on the Linear start tag and ends on the
                                                    // Linear end tag; the children handled below are
                                                    // matched by name at any depth inside Linear.
                                                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                        when (parser.eventType) {
                                                            XmlPullParser.START_TAG -> {
                                                                when (parser.name) {
                                                                    "Duration" -> {
                                                                        // Stored as the raw text value; no time parsing
                                                                        // happens here.
                                                                        linearBuilder.duration = parser.readText()
                                                                    }
                                                                    "TrackingEvents" -> {
                                                                        // A later TrackingEvents element in the same Linear
                                                                        // replaces the earlier list.
                                                                        linearBuilder.trackingEvents = parseTrackingEvents(parser)
                                                                    }
                                                                    "MediaFiles" -> {
                                                                        // A fresh list for each MediaFiles element, handed
                                                                        // to the builder only on its end tag, so an
                                                                        // unterminated MediaFiles leaves the builder
                                                                        // unchanged before the throw.
                                                                        val mediaFiles = ArrayList<MediaFile>()
                                                                        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                                            when (parser.eventType) {
                                                                                XmlPullParser.START_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "MediaFile" -> {
                                                                                            // Named arguments are evaluated in the order
                                                                                            // written, so all six attributes are read while the
                                                                                            // parser is still on the MediaFile start tag and
                                                                                            // readText runs last; the attribute values stay
                                                                                            // strings, with null for any that are absent.
                                                                                            mediaFiles.add(
                                                                                                MediaFile(
                                                                                                    minBitrate = parser.getAttributeValue(null, "minBitrate"),
                                                                                                    bitrate = parser.getAttributeValue(null, "bitrate"),
                                                                                                    maxBitrate = parser.getAttributeValue(null, "maxBitrate"),
                                                                                                    width = parser.getAttributeValue(null, "width"),
                                                                                                    height = parser.getAttributeValue(null, "height"),
                                                                                                    type = parser.getAttributeValue(null, "type"),
                                                                                                    content = parser.readText()
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                                XmlPullParser.END_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "MediaFiles" -> {
                                                                                            // An empty MediaFiles element still assigns an empty
                                                                                            // list.
                                                                                            linearBuilder.mediaFiles = mediaFiles
                                                                                            break
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            parser.next()
                                                                        }
                                                                        // Fires only if input ended inside MediaFiles.
                                                                        if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of:MediaFiles")
                                                                    }
                                                                    "VideoClicks" -> {
                                                                        // ClickTracking URLs accumulate in document order,
                                                                        // while ClickThrough keeps only the last one seen.
                                                                        val urls = ArrayList<String>()
                                                                        var clickThrough: String? = null
                                                                        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                                            when (parser.eventType) {
                                                                                XmlPullParser.START_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "ClickTracking" -> {
                                                                                            urls.add(parser.readText())
                                                                                        }
                                                                                        "ClickThrough" -> {
                                                                                            clickThrough = parser.readText()
                                                                                        }
                                                                                    }
                                                                                }
                                                                                XmlPullParser.END_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "VideoClicks" -> {
                                                                                            // takeUnless turns an empty ClickThrough into null,
                                                                                            // so an empty tag and a missing one give the same
                                                                                            // clickThrough; the Pair only groups the two values
                                                                                            // before they are split into the builder.
                                                                                            val videoClicks = Pair(clickThrough?.takeUnless { it.isNullOrEmpty() }, urls)
                                                                                            linearBuilder.clickThrough = videoClicks.first
                                                                                            linearBuilder.clicksTracking = videoClicks.second
                                                                                            break
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            parser.next()
                                                                        }
                                                                        // Fires only if input ended inside VideoClicks.
                                                                        if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: VideoClicks")
                                                                    }
                                                                }
                                                            }
                                                            XmlPullParser.END_TAG -> {
                                                                when (parser.name) {
                                                                    "Linear" -> {
                                                                        // Arguments are positional, so their order must stay
                                                                        // in line with Linear's constructor: skip offset,
                                                                        // duration, media files, tracking events,
                                                                        // click-through, click tracking.
                                                                        creativeBuilder.linear = Linear(
                                                                            linearBuilder.skipOffset,
                                                                            linearBuilder.duration,
                                                                            linearBuilder.mediaFiles,
                                                                            linearBuilder.trackingEvents,
                                                                            linearBuilder.clickThrough,
                                                                            linearBuilder.clicksTracking
                                                                        )
                                                                        // Leaves the parser on the Linear end tag for the
                                                                        // Creative loop's next().
                                                                        break
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        parser.next()
                                                    }
                                                    // Fires only if input ended inside Linear.
                                                    if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Linear")
                                                }
                                                "NonLinearAds" -> {
                                                    // Collects every NonLinear inside one NonLinearAds
                                                    // element; the list goes to the creative only on the
                                                    // NonLinearAds end tag.
                                                    val nonLinearAds = ArrayList<NonLinear>()
                                                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                        when (parser.eventType) {
                                                            XmlPullParser.START_TAG -> {
                                                                when (parser.name) {
                                                                    "NonLinear" -> {
                                                                        val nonLinear = NonLinear.NonLinearBuilder()
                                                                        // width and height are required: toInt throws on a
                                                                        // missing attribute or a non-numeric value, and
                                                                        // nothing in this file catches it, so the parse
                                                                        // stops. For width="300" the builder gets 300.
                                                                        nonLinear.width = parser.getAttributeValue(null, "width").toInt()
                                                                        nonLinear.height = parser.getAttributeValue(null, "height").toInt()
                                                                        // minSuggestedDuration is stored as duration, either
                                                                        // as the raw string or as null.
                                                                        nonLinear.duration = parser.getAttributeValue(null, "minSuggestedDuration")
                                                                        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                                            when (parser.eventType) {
                                                                                XmlPullParser.START_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "StaticResource" -> {
                                                                                            // A repeated StaticResource keeps the last value,
                                                                                            // and so does NonLinearClickThrough further down.
                                                                                            nonLinear.staticResource = parser.readText()
                                                                                        }
                                                                                        "TrackingEvents" -> {
                                                                                            // Same tracking helper as Linear; a second
                                                                                            // TrackingEvents here replaces the first.
                                                                                            nonLinear.trackingEvents = parseTrackingEvents(parser)
                                                                                        }
                                                                                        "NonLinearClickThrough" -> {
                                                                                            nonLinear.clickThrough = parser.readText()
                                                                                        }
                                                                                        "NonLinearClickTracking" -> {
                                                                                            // Click-tracking URLs append in order, so every
                                                                                            // NonLinearClickTracking tag is kept.
                                                                                            nonLinear.clicksTracking.add(parser.readText())
                                                                                        }
                                                                                    }
                                                                                }
                                                                                XmlPullParser.END_TAG -> {
                                                                                    when (parser.name) {
                                                                                        "NonLinear" -> {
                                                                                            // The NonLinear is added on its end tag from the
                                                                                            // builder's current values.
                                                                                            nonLinearAds.add(
                                                                                                NonLinear(
                                                                                                    width = nonLinear.width,
                                                                                                    height = nonLinear.height,
                                                                                                    clickThrough = nonLinear.clickThrough,
                                                                                                    clicksTracking = nonLinear.clicksTracking,
                                                                                                    staticResource = nonLinear.staticResource,
                                                                                                    duration = nonLinear.duration,
                                                                                                    trackingEvents = nonLinear.trackingEvents
                                                                                                )
                                                                                            )
                                                                                            break
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            parser.next()
                                                                        }
                                                                        // Fires only if input ended inside NonLinear.
                                                                        if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: NonLinear")
                                                                    }
                                                                }
                                                            }
                                                            XmlPullParser.END_TAG -> {
                                                                when (parser.name) {
                                                                    "NonLinearAds" -> {
                                                                        // An empty NonLinearAds element still assigns an
                                                                        // empty list.
                                                                        creativeBuilder.nonLinearAds = nonLinearAds
                                                                        break
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        parser.next()
                                                    }
                                                    // Fires only if input ended inside NonLinearAds.
                                                    if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: NonLinearAds")
                                                }
                                            }
                                        }
                                        XmlPullParser.END_TAG -> {
                                            when (parser.name) {
                                                "Creative" -> {
                                                    // Added on the Creative end tag with whatever linear
                                                    // and nonLinearAds were set, including a Creative
                                                    // that set neither.
                                                    creatives.add(
                                                        Creative(
                                                            id = creativeBuilder.id,
                                                            linear = creativeBuilder.linear,
                                                            nonLinearAds = creativeBuilder.nonLinearAds
                                                        )
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    parser.next()
                                }
                                // Fires only if input ended inside Creative.
                                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Creative")
                            }
                        }
                    }
                    // The break leaves the parser on the Creatives end tag, which the caller's
                    // next() steps past.
                    XmlPullParser.END_TAG -> {
                        when (parser.name) {
                            "Creatives" -> break
                        }
                    }
                }
                parser.next()
            }
            // After a break the event is END_TAG, so this fires only when input ran out first.
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Creatives")
            return creatives
        }

        /**
         * Turns each Tracking start tag up to the TrackingEvents end tag into one Tracking of
         * event name and URL, keeping duplicates and document order; used by Linear, NonLinear and
         * Verification sections.
         */
        private fun parseTrackingEvents(parser: XmlPullParser): ArrayList<Tracking> {
            val events = ArrayList<Tracking>()
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "Tracking" -> {
                                // Read before readText, while the parser is on the Tracking start
                                // tag; a missing event attribute gives a null name.
                                val name = parser.getAttributeValue(null, "event")
                                val url = parser.readText()
                                events.add(Tracking(name, url))
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (parser.name) {
                            "TrackingEvents" -> break
                        }
                    }
                }
                parser.next()
            }
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: TrackingEvents")
            return events
        }

        /**
         * Produces one Verification per Verification element; the same helper serves the Wrapper,
         * InLine and Extension paths.
         */
        private fun parseAdVerifications(parser: XmlPullParser): ArrayList<Verification> {
            val verifications = ArrayList<Verification>()
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "Verification" -> {
                                val verificationBuilder = Verification.Builder()
                                // Read on the Verification start tag before the inner loop
                                // advances; an absent vendor gives null.
                                verificationBuilder.vendor = parser.getAttributeValue(null, "vendor")
                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                    when (parser.eventType) {
                                        XmlPullParser.START_TAG -> {
                                            when (parser.name) {
                                                "JavaScriptResource" -> {
                                                    // Entered on the JavaScriptResource start tag, so
                                                    // the first pass matches and breaks right after the
                                                    // resource is read.
                                                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                                        if (parser.eventType == XmlPullParser.START_TAG && parser.name == "JavaScriptResource") {
                                                            // Parsed like fallbackOnNoAd, where only true or 1
                                                            // give true and a missing attribute gives false; it
                                                            // is read before readText so the parser is still on
                                                            // the start tag.
                                                            val browserOptional = parser.getAttributeValue(null, "browserOptional").run { this == "true" || this == "1" }
                                                            verificationBuilder.javaScriptResource = JavaScriptResource(
                                                                parser.readText(),
                                                                browserOptional
                                                            )
                                                            break
                                                        }
                                                        parser.next()
                                                    }
                                                    if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: JavaScriptResource")
                                                }
                                                "VerificationParameters" -> verificationBuilder.verificationParameters = parser.readText()
                                                "TrackingEvents" -> verificationBuilder.trackingEvents = parseTrackingEvents(parser)
                                            }
                                        }
                                        XmlPullParser.END_TAG -> {
                                            when (parser.name) {
                                                "Verification" -> {
                                                    // Built on the Verification end tag from the
                                                    // builder's current values.
                                                    verifications.add(
                                                        Verification(
                                                            vendor = verificationBuilder.vendor,
                                                            javaScriptResource = verificationBuilder.javaScriptResource,
                                                            trackingEvents = verificationBuilder.trackingEvents,
                                                            verificationParameters = verificationBuilder.verificationParameters
                                                        )
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    parser.next()
                                }
                                // Fires only if input ended inside Verification.
                                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Verification")
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (parser.name) {
                            "AdVerifications" -> break
                        }
                    }
                }
                parser.next()
            }
            // Fires only if input ended before the AdVerifications end tag.
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: AdVerifications")
            return verifications
        }

        /**
         * Keeps an Extension only for content it recognises: the only child handled is
         * AdVerifications, parsed with parseAdVerifications and wrapped as
         * ExtensionType.AdVerifications, while other children are stepped over.
         */
        private fun parseExtensions(parser: XmlPullParser): ArrayList<Extension> {
            val extensions = ArrayList<Extension>()
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "Extension" -> {
                                // A fresh builder for each Extension; its extensionType stays null
                                // unless an AdVerifications child is found.
                                val extensionBuilder = Extension.ExtensionBuilder()
                                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                                    when (parser.eventType) {
                                        XmlPullParser.START_TAG -> {
                                            when (parser.name) {
                                                "AdVerifications" -> {
                                                    // A second AdVerifications inside one Extension
                                                    // replaces the first.
                                                    extensionBuilder.extensionType = ExtensionType.AdVerifications(parseAdVerifications(parser))
                                                }
                                            }
                                        }
                                        // On the Extension end tag an entry is added only when
                                        // extensionType is set and
                                        // ExtensionType.AdVerifications::class is in
                                        // VersionTable.typeClasses; the check uses that fixed
                                        // class, which is the only type this loop assigns. An
                                        // Extension with no AdVerifications is dropped.
                                        XmlPullParser.END_TAG -> {
                                            when (parser.name) {
                                                "Extension" -> {
                                                    // only supported extension types are kept
                                                    extensionBuilder.extensionType?.takeIf { ExtensionType.AdVerifications::class in VersionTable.typeClasses }?.let {
                                                        extensions.add(Extension(it))
                                                    }
                                                    // Leaves the parser on the Extension end tag for the
                                                    // next() below.
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    parser.next()
                                }
                                // Fires only if input ended inside Extension.
                                if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Extension")
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (parser.name) {
                            "Extensions" -> break
                        }
                    }
                }
                parser.next()
            }
            // Fires only if input ended before the Extensions end tag; otherwise the collected
            // list, possibly empty, is returned.
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw ParserException("unexpected end of: Extensions")
            return extensions
        }
    }
}
