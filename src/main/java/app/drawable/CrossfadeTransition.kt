/*
 * Runs crossfades for image results. CrossfadeFactory.create returns a plain DrawableBinding when
 * the result is not a ComposeUtils or was served from the memory cache, and a CrossfadeTransition
 * otherwise. transition() then builds a CrossfadeAnimation with no start drawable, from the
 * result's drawable and its request's size resolver.
 */
package app.drawable

import app.image.DataSource
import app.lifecycle.observer.ImageResult

class CrossfadeTransition @JvmOverloads constructor(
    private val target: ComposeHelpers,
    private val result: ImageResult,
    private val durationMillis: Int = 100,
    private val preferExactIntrinsicSize: Boolean = false,
) : BlockProvider {


    init {
        // A duration of zero or less throws IllegalArgumentException at construction, in both this
        // class and the factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only when the result is a ComposeUtils whose isPreloaded is true.
        CrossfadeAnimation(
            start = null,
            drawable = result.drawable(),
            sizeResolver = result.request().sizeResolver,
            durationMillis = durationMillis,
            fadeStart = result !is ComposeUtils || !result.isPreloaded,
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
    }

    /** A [BlockLayout] that creates crossfade transitions. */
    class CrossfadeFactory @JvmOverloads constructor(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
    ) : BlockLayout {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }


        override fun create(target: ComposeHelpers, result: ImageResult): BlockProvider {
            return when {
                result !is ComposeUtils -> DrawableBinding(target, result)
                result.dataSource == DataSource.MEMORY_CACHE -> DrawableBinding(target, result)
                else -> CrossfadeTransition(
                    target = target,
                    result = result,
                    durationMillis = durationMillis,
                    preferExactIntrinsicSize = preferExactIntrinsicSize,
                )
            }
        }

        /**
         * Factories with the same two settings are equal and hash alike; for example, (100, false)
         * hashes to 31 * 100 + 1237 = 4337.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory
                && durationMillis == other.durationMillis
                && preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
