/*
 * Equality and hash code depend only on classDescriptor, and being final no subclass can change
 * that; getType and toString both read classDescriptor.j().
 */
package app.resolve.context

import types.TypeRequest

open class ClassType(
    val classDescriptor: xt.g_2,
    previous: ClassType?
) : ResolveContext {

    final override fun getType(): TypeRequest = classDescriptor.j()

    final override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassType)?.classDescriptor
    }

    final override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun toString(): String {
        return "Class{" + classDescriptor.j() + "}"
    }
    
}
