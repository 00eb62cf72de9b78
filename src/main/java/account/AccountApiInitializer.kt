package account

import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the account service on the given base URL, with Moshi bodies and Rx calls run on io.
 */
object AccountApiInitializer {
    fun create(okHttpClient: OkHttpClient, baseUrl: String): AccountService =
        Retrofit.Builder()
            .baseUrl(baseUrl.toHttpUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(AccountService::class.java)
}
