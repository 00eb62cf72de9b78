/*
 * Toothpick bindings for TV: the template and block factory interfaces resolve to shared singleton
 * default TV implementations, and the grid block style is bound to the GridBlockStyles.grid
 * instance.
 */
package app.di.tv

import app.block.TvBlockFactories
import app.grid.GridBlockStyle
import app.grid.GridBlockStyles
import app.ui.components2.TemplateFactories
import com.obnomex.tornado.tv.compose.DefaultTvBlockFactories
import com.obnomex.tornado.tv.compose.DefaultTvTemplateFactories
import toothpick.config.Module

class TvFactoriesModule : Module() {

    init {
        bind(TemplateFactories::class.java).to(DefaultTvTemplateFactories::class.java).singleton()
        bind(TvBlockFactories::class.java).to(DefaultTvBlockFactories::class.java).singleton()
        bind(GridBlockStyle::class.java).toInstance(GridBlockStyles.grid)
    }
}
