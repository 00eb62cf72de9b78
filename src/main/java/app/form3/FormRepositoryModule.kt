package app.form3

import form.FormRepository
import toothpick.config.Module

/**
 * All FormRepository requests get one shared instance of the given class.
 */
class FormRepositoryModule(formRepositoryClass: Class<out FormRepository>) : Module() {
    init {
        bind(FormRepository::class.java).to(formRepositoryClass).singleton()
    }
}
