package com.obnomex.component.layout.domain.core.model

/**
 * Template of the items of a layout block, as named by the server ("contentTemplateId").
 *
 * The declaration order is the one TemplateRenderer and the other ordinal-based switches rely on:
 * ordinals 0 to 12 use the common placeholder templates, then JumbotronSquare (13), Artist (14),
 * Square (15), BigSquare (16), Unknown (17, the empty template), MimeRel (18), HorizontalCard (19),
 * AlertView (20), the card templates (21 to 23: small, medium, large) and the poster templates (24 to 26),
 * as TvSixPlayTemplateFactories gives them.
 */
enum class ContentTemplateId(val value: String) {
    Hero("Hero"),
    Jumbotron("Jumbotron"),
    Solo("Solo"),
    SpotlightContent("SpotlightContent"),
    Placeholder4("Placeholder4"),
    Placeholder5("Placeholder5"),
    Placeholder6("Placeholder6"),
    Placeholder7("Placeholder7"),
    Placeholder8("Placeholder8"),
    Placeholder9("Placeholder9"),
    Placeholder10("Placeholder10"),
    Placeholder11("Placeholder11"),
    Placeholder12("Placeholder12"),
    JumbotronSquare("JumbotronSquare"),
    Artist("Artist"),
    Square("Square"),
    BigSquare("BigSquare"),
    Unknown(""),
    MimeRel("MimeRel"),
    HorizontalCard("HorizontalCard"),
    AlertView("AlertView"),
    CardS("CardS"),
    CardM("CardM"),
    CardL("CardL"),
    PosterS("PosterS"),
    PosterM("PosterM"),
    PosterL("PosterL"),
    ;

    companion object {
        /** The template whose value matches [value] (case is ignored), or [Unknown]. */
        @JvmStatic
        fun fromValue(value: String?): ContentTemplateId =
            entries.firstOrNull { it != Unknown && it.value.equals(value, ignoreCase = true) } ?: Unknown

        /** Same as [fromValue]. */
        @JvmStatic
        fun fromString(value: String?): ContentTemplateId = fromValue(value)
    }
}
