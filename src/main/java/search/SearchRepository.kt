package search

/**
 * Source of search results; the screens reach the concrete server through it.
 */
interface SearchRepository
