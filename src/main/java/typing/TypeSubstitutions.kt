/*
 * Builds a u0_2 by pairing the k() lists of two g_2 values position by position. Each e() of from
 * maps to Xu.a_2.h of the matching j() of to.
 */
package typing

import types.u0_2
import types.v0_2
import xt.g_2

abstract class TypeSubstitutions {

    companion object {
        fun createTypeSubstitution(from: g_2, to: g_2): u0_2 {

            // zip stops at the shorter list, so when assertions are disabled, unmatched entries of
            // the longer list are dropped.
            assert(from.k().size == to.k().size)

            val substitutionCompanion = v0_2.b
            val fromTypeParameters = from.k()

            val fromTypeParametersTypes = fromTypeParameters.map { it.e() }

            val toTypeParameters = to.k()

            val toTypeParametersTypes = toTypeParameters.map {
                Xu.a_2.h(it.j())
            }
            // toMap keeps the last value for a repeated key.
            return v0_2.a_2.b(
                substitutionCompanion, fromTypeParametersTypes.zip(toTypeParametersTypes).toMap()
            )
        }
    }
}
