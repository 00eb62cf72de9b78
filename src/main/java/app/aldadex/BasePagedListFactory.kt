package app.aldadex

/**
 * Builds the paged lists of the legacy layout screens.
 */
interface BasePagedListFactory
