package injection

import toothpick.config.Binding

/**
 * Names the binding when a name is given; a null name leaves it unnamed.
 */
fun <T> Binding<T>.CanBeNamed.withName(name: String?): Binding<T>.CanBeBound =
    if (name == null) this else withName(name)
