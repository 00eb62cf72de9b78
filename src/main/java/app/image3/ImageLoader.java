/*
 * Loads one item; load takes a coroutine Continuation and returns the result.
 */
package app.image3;

import kotlin.coroutines.Continuation;

public interface ImageLoader {
    Object load(Continuation continuation);
}
