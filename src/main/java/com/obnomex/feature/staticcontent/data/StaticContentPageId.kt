package com.obnomex.feature.staticcontent.data

/**
 * Identifies a static content page by its alias, as the legal pages config names it.
 */
data class StaticContentPageId(val alias: String)
