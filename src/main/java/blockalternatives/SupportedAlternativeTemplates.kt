package blockalternatives

/**
 * The selector templates of a block's alternatives that the legacy (view) layout screen can draw:
 * the ones TornadoModule.SelectorFactoryFactoryProvider knows ("Selector", "Tab"), and null for a
 * block without alternatives.
 */
val supportedAlternativeTemplates: Set<String?> = setOf(null, "Selector", "Tab")
