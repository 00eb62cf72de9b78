package app.staticcontent.model

/**
 * An element of a static content page: a markdown block or a group of elements.
 */
interface ContentItem
