package markers

/**
 * Marks the classes of the layout presentation layer. It has no members and adds no behaviour.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class LayoutPresentationMarker
