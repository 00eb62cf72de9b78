/*
 * Base holder for a start and end coordinate pair, both public and mutable, defaulting to 0.
 */
package carousel;

public abstract class CarouselBounds {
    public float start;
    public float end;
}
