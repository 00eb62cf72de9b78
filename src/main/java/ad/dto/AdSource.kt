package ad.dto

/**
 * Where a VMAP ad break takes its ads from: an inline VAST document or a tag URI to fetch.
 */
sealed interface AdSource
