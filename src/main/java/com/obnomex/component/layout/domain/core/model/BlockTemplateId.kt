package com.obnomex.component.layout.domain.core.model

/**
 * Template of a layout block, as named by the server ("blockTemplateId"). Parcels store it by
 * name. BlockViewHolderFactory switches on the ordinal: 2 and 3 are the grid templates (only
 * GridPaginated pages), 5 is the slide show (carousel).
 */
enum class BlockTemplateId {
    HorizontalList,
    Belly,
    Grid,
    GridPaginated,
    BellyPaginated,
    SlideShow,
    Solo,
    SpotlightContent,
    PrivaNia,
    ThirdParty,
    PRIMARY,
    ;

    companion object {
        /** The template whose name matches [value] (case is ignored), or null. */
        @JvmStatic
        fun fromValue(value: String?): BlockTemplateId? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
