package app.resources

import com.obnomex.tornado.tv.template.poster.Poster
import templates.ThemedTemplateFactory

/**
 * Kotlin form of the listed PosterFactory.java (the compiled default-argument body): the poster
 * template's factory, on layout poster_2 with the poster_factory_2 theme and no span lookup, as
 * the callers take it with its defaults.
 */
object PosterFactory {
    internal fun createPosterWithDefaults(): ThemedTemplateFactory =
        ThemedTemplateFactory(Poster::class.java, 2131624207, ::Poster, 2132083758, null)
}
