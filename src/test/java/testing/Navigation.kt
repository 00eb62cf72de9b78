package testing

/** The layout server's navigation JSON, as the tests' local servers serve it: an app target ([reference] in [section]). */
fun navigationApp(reference: String, section: String = "main") = """{"type":"app","value_app":{"reference":"$reference","section":"$section"}}"""

/** A page layout target of the main section. */
fun navigationPage(id: String) = """{"type":"layout","value_layout":{"section":"main","type":"page","id":"$id"}}"""

/** A navigation entry labelled [id] that opens [target], with its sub-[groups]. */
fun navigationEntry(id: String, target: String, vararg groups: String) =
    """{"id":"$id","label":"$id","picto":null,"image":null,"target":$target,"analytics":null,"groups":[${groups.joinToString()}]}"""

/** A navigation group ("top", "bottom" or a sub-group) of [entries]. */
fun navigationGroup(type: String, vararg entries: String) = """{"type":"$type","entries":[${entries.joinToString()}]}"""
