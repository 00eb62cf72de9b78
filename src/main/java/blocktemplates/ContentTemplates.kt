package blocktemplates

/**
 * The content templates the legacy (view) layout screen can draw items with: the names that
 * TornadoModule.TemplateFactoryFactoryProvider registers a factory for.
 */
val contentTemplates: Set<String?> = setOf(
    "Banner", "BigSquare", "CardL", "CardM", "CardS", "Cover", "FlatRectangle", "Hero", "HorizontalCard", "Jacket",
    "Jumbotron", "JumbotronSquare", "Portrait", "PosterL", "PosterM", "PosterS", "SpotlightContent", "Solo", "Square",
    "Totem",
)
