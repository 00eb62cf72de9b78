package carousel;

/**
 * Adds nothing, giving CarouselBounds a concrete instantiable type.
 */
public final class CarouselRange extends CarouselBounds {
}
