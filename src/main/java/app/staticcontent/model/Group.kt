/*
 * Nests content items, including other groups, under an id, an optional title and an arrangement.
 */
package app.staticcontent.model

import com.obnomex.feature.staticcontent.domain.model.StaticContentDisposition

data class Group(val id: String, val title: String?, val arrangement: StaticContentDisposition, val content: List<ContentItem>) : ContentItem
