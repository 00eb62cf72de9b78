package hiddenparts

/**
 * The template part indexes a caller hides, as the index set the template model takes
 * (TvHorizontalCardTemplateFactory passes hiddenPartsOf(2)).
 */
fun hiddenPartsOf(vararg parts: Int): Set<Int> = parts.toSet()
