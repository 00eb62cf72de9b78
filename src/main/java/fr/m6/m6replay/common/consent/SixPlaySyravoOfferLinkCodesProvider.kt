package fr.m6.m6replay.common.consent

import app.collections2.ListProvider
import javax.inject.Inject

class SixPlaySyravoOfferLinkCodesProvider @Inject constructor() : ListProvider<String>{
    /**
     * Its only code is also listed in syravoOfferCodes.
     */
    override fun getItems(): List<String> {
        return listOf(
            "6playmax"
        )
    }
}
