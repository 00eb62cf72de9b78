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

    /**
     * Whether the legacy (view) layout screen shows blocks of this template: the templates its
     * block factory builds a view for (TornadoModule.BlockFactoryProvider) and third-party blocks,
     * which are checked by their reference.
     */
    val isEnabled: Boolean
        get() = this != PRIMARY

    companion object {
        /** The template whose name matches [value] (case is ignored), or null. */
        @JvmStatic
        fun fromValue(value: String?): BlockTemplateId? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
