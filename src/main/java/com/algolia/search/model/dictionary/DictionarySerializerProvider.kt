package com.algolia.search.model.dictionary

import kotlinx.serialization.Serializable

/**
 * Sealed class model of all dictionary kinds
 */
@Serializable
public sealed class Dictionary {

    /**
     * The compounds dictionary
     */
    @Serializable
    public object Compounds : Dictionary()

    /**
     * The plurals dictionary
     */
    @Serializable
    public object Plurals : Dictionary()

    /**
     * The stopwords dictionary
     */
    @Serializable
    public object Stopwords : Dictionary()
}
