package com.obnomex.feature.syravo.domain

import app.collections2.ListProvider

import javax.inject.Inject

class DefaultSyravoOfferLinkCodesProvider @Inject constructor() : ListProvider<String> {

    /**
     * An empty list makes SyravoActivity request all offers, not specific links.
     */
    override fun getItems(): List<String> = emptyList()
}
