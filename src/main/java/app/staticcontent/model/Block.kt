/*
 * Holds a content item with an id, an optional title and its md text.
 */
package app.staticcontent.model

data class Block(val id: String, val title: String?, val md: String) : ContentItem
