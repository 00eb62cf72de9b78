package app.inject

import toothpick.config.Binding

/**
 * Names the binding only when a name is given; a null name leaves it unnamed.
 */
fun <T> Binding<T>.CanBeNamed.applyName(name: String?): Binding<T>.CanBeBound =
    if (name == null) this else withName(name)
