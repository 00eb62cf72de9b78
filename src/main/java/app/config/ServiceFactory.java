/*
 * Builds one Retrofit service, picked by the integer given at construction, and returns it through
 * Kotlin's no-argument function interface. invoke reads that service's base URL from the Config,
 * parses it into an HttpUrl, and assembles a Retrofit with the shared OkHttpClient, one JSON
 * converter and an RxJava 3 call adapter. Nothing is cached here: every invoke call builds a new
 * Retrofit and a new service proxy, so a caller that wants a single instance must keep the result.
 */
package app.config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import com.squareup.moshi.Moshi;
import com.obnomex.component.config.domain.Config;
import app.customizer.CustomizerApi;
import app.network2.JsonConverters;
import app.soldator.BrileBexConverterApi;
import app.visibility.WatchedContentVisibilityApi;
import contentrating.api.ContentRatingApi;
import credits.CreditsApi;
import parentalcontrol.ParentalControlApi;
import pairing.PairingApi;

import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource;
import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.feature.profile.data.api.ProfileApi;

import okhttp3.OkHttpClient;


import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;


import okhttp3.HttpUrl;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The type Service factory.
 */
public final class ServiceFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the case in invoke: 0 to 7 each match an explicit case, and any other value,
     * including negatives, falls through to the default case.
     */
    public final int type;
    /**
     * Passed to every Retrofit built here, so its settings and connection pool apply to all the
     * services.
     */
    public final OkHttpClient httpClient;
    /**
     * Source of the base URL strings; each case looks up exactly one key in it.
     */
    public final Config config;

    /**
     * Only stores its arguments; no URL is read or checked until invoke runs, so a bad config
     * value fails at invoke time, not at construction.
     */
    public ServiceFactory(OkHttpClient httpClient, Config config, int type) {
        this.type = type;
        this.httpClient = httpClient;
        this.config = config;
    }


    // The type selects which service API is built from the configured base URL.
    @Override
    public final Object invoke() {
        // Each case reads a different launch-value key.
        int i = this.type;
        Config config = this.config;
        OkHttpClient httpClient = this.httpClient;
        switch (i) {
            case 0:
                String requiredValue = config.getString("usersBaseUrl");
                Moshi usersMoshi = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr = {MoshiConverterFactory.create(usersMoshi)};
                Retrofit.Builder retrofit = new Retrofit.Builder();
                // HttpUrl.get throws IllegalArgumentException when the string is not a well-formed
                // http or https URL, and Retrofit's baseUrl rejects a URL whose path does not end
                // in a slash, so either failure propagates out of invoke.
                retrofit.baseUrl(HttpUrl.get(requiredValue));
                retrofit.client(httpClient);
                retrofit.addConverterFactory(converterFactoryArr[0]);
                // createWithScheduler(Schedulers.io()) makes each reactive return type subscribe
                // its HTTP call on the io scheduler, so callers need not add subscribeOn for the
                // request itself; create returns a proxy implementing the interface.
                return (NewsletterSubscriptionApi) retrofit.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(NewsletterSubscriptionApi.class);
            case 1:
                int version = CustomizerRemoteDataSource.DEFAULT_VALUE;
                String requiredValue2 = config.getString("customizerBaseUrl");
                // Customizer is the one case that uses JsonConverters.jsonBodyConverter instead of
                // a Moshi factory, so its request and response bodies follow that converter's
                // rules.
                Converter.Factory[] converterFactoryArr2 = {JsonConverters.jsonBodyConverter};
                Retrofit.Builder retrofit2 = new Retrofit.Builder();
                retrofit2.baseUrl(HttpUrl.get(requiredValue2));
                retrofit2.client(httpClient);
                retrofit2.addConverterFactory(converterFactoryArr2[0]);
                return (CustomizerApi) retrofit2.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(CustomizerApi.class);
            case 2:
                String requiredValue3 = config.getString("pairingBaseUrl");
                // Pairing and the default case use MoshiConverterFactory.create() and create no Moshi instance.
                Converter.Factory[] converterFactoryArr3 = {MoshiConverterFactory.create()};
                Retrofit.Builder retrofit3 = new Retrofit.Builder();
                retrofit3.baseUrl(HttpUrl.get(requiredValue3));
                retrofit3.client(httpClient);
                retrofit3.addConverterFactory(converterFactoryArr3[0]);
                return (PairingApi) retrofit3.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(PairingApi.class);
            case 3:
                String requiredValue4 = config.getString("middlewareBaseUrl");
                // A fresh Moshi with no adapters added; MoshiConverterFactory.create() with no
                // argument builds the same kind of default Moshi, so the pairing and default cases
                // parse the same way as this one.
                Moshi moshi = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr4 = {MoshiConverterFactory.create(moshi)};
                Retrofit.Builder retrofit4 = new Retrofit.Builder();
                retrofit4.baseUrl(HttpUrl.get(requiredValue4));
                retrofit4.client(httpClient);
                retrofit4.addConverterFactory(converterFactoryArr4[0]);
                // Same builder sequence as the other Moshi cases; only the config key and the
                // service interface differ.
                return (ContentRatingApi) retrofit4.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ContentRatingApi.class);
            case 4:
                String requiredValue5 = config.getString("brileBexConverterBaseUrl");
                Moshi moshi2 = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr5 = {MoshiConverterFactory.create(moshi2)};
                Retrofit.Builder retrofit5 = new Retrofit.Builder();
                retrofit5.baseUrl(HttpUrl.get(requiredValue5));
                retrofit5.client(httpClient);
                retrofit5.addConverterFactory(converterFactoryArr5[0]);
                return (BrileBexConverterApi) retrofit5.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(BrileBexConverterApi.class);
            case 5:
                String requiredValue6 = config.getString("creditsBaseUrl");
                Moshi moshi3 = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr6 = {MoshiConverterFactory.create(moshi3)};
                Retrofit.Builder retrofit6 = new Retrofit.Builder();
                retrofit6.baseUrl(HttpUrl.get(requiredValue6));
                retrofit6.client(httpClient);
                retrofit6.addConverterFactory(converterFactoryArr6[0]);
                // The created service is returned as the credits API.
                return (CreditsApi) retrofit6.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(CreditsApi.class);
            case 6:
                String requiredValue7 = config.getString("profileBaseUrl");
                Moshi profileMoshi = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr7 = {MoshiConverterFactory.create(profileMoshi)};
                Retrofit.Builder retrofit7 = new Retrofit.Builder();
                retrofit7.baseUrl(HttpUrl.get(requiredValue7));
                retrofit7.client(httpClient);
                retrofit7.addConverterFactory(converterFactoryArr7[0]);
                return (ProfileApi) retrofit7.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ProfileApi.class);
            case 7:
                String requiredValue8 = config.getString("parentalControlBaseUrl");
                Moshi moshi4 = new Moshi.Builder().build();
                Converter.Factory[] converterFactoryArr8 = {MoshiConverterFactory.create(moshi4)};
                Retrofit.Builder retrofit8 = new Retrofit.Builder();
                retrofit8.baseUrl(HttpUrl.get(requiredValue8));
                retrofit8.client(httpClient);
                retrofit8.addConverterFactory(converterFactoryArr8[0]);
                return (ParentalControlApi) retrofit8.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ParentalControlApi.class);
            default:
                // Reached for every type outside 0 to 7, so an unexpected selector builds this
                // service instead of failing.
                String requiredValue9 = config.getString("pelmeMexBaseUrl");
                Converter.Factory[] converterFactoryArr9 = {MoshiConverterFactory.create()};
                Retrofit.Builder retrofit9 = new Retrofit.Builder();
                retrofit9.baseUrl(HttpUrl.get(requiredValue9));
                retrofit9.client(httpClient);
                retrofit9.addConverterFactory(converterFactoryArr9[0]);
                // Like the other cases, the service is returned as Object, and the caller must
                // cast it back to the expected interface.
                return (WatchedContentVisibilityApi) retrofit9.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(WatchedContentVisibilityApi.class);
        }
    }
}
