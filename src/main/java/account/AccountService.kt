package account

import Wv.U_2
import app.util3.JwtRequired
import bw.b
import bw.f_2
import bw.t_2
import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType

/**
 * Both endpoints are marked JwtRequired, and the customer and platform codes fill the path
 * placeholders of each request.
 */
interface AccountService {
    @f_2("{customerCode}/{platformCode}/account/subscriptionType")
    @JwtRequired
    fun getSubscriptionType(
        @bw.s_2("customerCode") customerName: String,
        @bw.s_2("platformCode") platformCode: String
    ): io.reactivex.rxjava3.core.Single<UserAccountSubscriptionType>

    @b("{customerCode}/{platformCode}/account")
    @JwtRequired
    fun updateAccount(
        @bw.s_2("customerCode") customerName: String,
        @bw.s_2("platformCode") platformCode: String,
        @t_2("subscriptionType") subscriptionType: String
    ): io.reactivex.rxjava3.core.Single<U_2<okhttp3.s_2>>
}
