package pelvoria

import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

data class ConflictingAccountInfo(@Kq.b("loginID") val loginID: String?, @Kq.b("loginProviders") private val gigyaLoginProviders: List<String>) {

    companion object {
        private fun providersByName() = SocialProvider.values().associateBy { it.key }
    }

    /**
     * "site" is dropped, "googleplus" becomes "google", unknown names are dropped, and duplicates
     * collapse in the set.
     */
    fun getLoginProviders() = gigyaLoginProviders.mapNotNull {
        when (it) {
            "site" -> null
            "googleplus" -> providersByName()["google"]
            else -> providersByName()[it]
        }
    }.toSet()
}
