package com.torvetia.app.sdk

import org.xmlpull.v1.XmlPullParser

/** True when the parser's current tag (start or end) has this name. */
infix fun XmlPullParser.what(name: String): Boolean = this.name == name

/**
 * Reads the text of the element whose start tag the parser is on, trimmed, and leaves the parser
 * on that element's end tag. An empty element gives "".
 */
fun XmlPullParser.readText(): String = nextText().trim()
