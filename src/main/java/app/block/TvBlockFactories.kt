package app.block

/**
 * The block factories of the TV layout, one a block template.
 */
interface TvBlockFactories
