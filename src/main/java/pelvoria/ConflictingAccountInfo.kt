/*
 * Gson fills loginID and the loginProviders names, which become SocialProvider values matched by
 * key.
 */
package pelvoria

import com.google.gson.annotations.SerializedName
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

data class ConflictingAccountInfo(@SerializedName("loginID") val loginID: String?, @SerializedName("loginProviders") private val gigyaLoginProviders: List<String>) {

    companion object {
        private fun providersByName() = SocialProvider.values().associateBy { it.key }
    }

    /**
     * "site" and unknown names are dropped and "googleplus" maps to the google key, so a list of
     * googleplus and google yields one entry.
     */
    fun getLoginProviders() = gigyaLoginProviders.mapNotNull {
        when (it) {
            "site" -> null
            "googleplus" -> providersByName()["google"]
            else -> providersByName()[it]
        }
    }.toSet()
}
