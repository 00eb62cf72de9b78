package consents.api

import app.util3.JwtRequired
import bw.o_2
import bw.s_2

interface ConsentsService {

    /**
     * JvmSuppressWildcards keeps the body value type as plain Any in the Java signature.
     */
    @JwtRequired
    @o_2("platforms/{platform}/users/{uid}/consents")
    fun updateConsents(
        @s_2("platform") platform: String,
        @s_2("uid") uid: String,
        @bw.a_2 body: Map<String, @JvmSuppressWildcards Any>
    ): io.reactivex.rxjava3.core.Completable

}
