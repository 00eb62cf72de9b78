package app.form3

import app.mapping.ResultMapper
import toothpick.config.Module

/**
 * All ResultMapper requests get one shared instance of the given class.
 */
class FormRepositoryModule(formRepositoryClass: Class<out ResultMapper>) : Module() {
    init {
        bind(ResultMapper::class.java).to(formRepositoryClass).singleton()
    }
}
