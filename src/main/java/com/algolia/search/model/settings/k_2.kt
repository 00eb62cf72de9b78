/*
 * Returns the raw string of an Attribute, usable wherever an (Attribute) -> String function is
 * expected.
 */
package com.algolia.search.model.settings

import com.algolia.search.model.Attribute

internal object k_2 : (Attribute) -> String {

    override fun invoke(attribute: Attribute): String {
        return attribute.raw
    }
}
