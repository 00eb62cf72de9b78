/*
 * Retrofit declarations for coupons. A GET exposes one coupon on a platform, and a form POST
 * submits a code for a user. Both are suspend calls marked JwtRequired.
 */
package premium.coupon

import app.util3.JwtRequired
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.obnomex.feature.premium.data.mirotra.model.MiroTraResponse

interface CouponApi {

    /**
     * The path arguments fill the URL placeholders. The body is converted to MiroTraResponse.
     */
    @GET("premium/platforms/{platformCode}/coupon/{couponCode}/expose")
    @JwtRequired
    suspend fun exposeCoupon(@Path("platformCode") platform: String, @Path("couponCode") couponCode: String): MiroTraResponse

    /**
     * Sends the coupon as form field "code" and returns the response body as a String.
     */
    @FormUrlEncoded
    @POST("customers/{customerCode}/platforms/{platformCode}/users/{uid}/coupons")
    @JwtRequired
    suspend fun submitCoupon(@Path("customerCode") customerCode: String, @Path("platformCode") platformCode: String, @Path("uid") userId: String, @Field("code") couponCode: String):String

}
