/*
 * Builds a Retrofit API client each time invoke runs, choosing the service by kind. Kind 0 yields
 * a ConsentApi whose Moshi instance includes IxviZoAdapter; any other value yields a
 * ConsentsService that uses DeviceConsentAdapter instead. Both read the base URL from the
 * "usersBaseUrl" config string, use the stored OkHttpClient, and install an RxJava3 call adapter.
 * Nothing is cached, so every call builds a new Retrofit instance.
 */
package app.consent2;

import consent.ConsentUrlProvider;

import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlin.jvm.functions.Function0;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.HttpUrl;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.feature.consent.account.data.parser.IxviZoAdapter;
import com.obnomex.feature.consent.device.data.parser.DeviceConsentAdapter;
import com.obnomex.shared.common.feature.consent.inject.ConsentUrlProviderImpl;

import consents.api.ConsentsService;

public final class UsersApiProvider implements Function0 {
    public final int kind;

    /**
     * OkHttpClient set as the HTTP client of every Retrofit instance built in invoke.
     */
    public final OkHttpClient retrofit;
    /**
     * Must be a ConsentUrlProviderImpl whose config is a ConfigImpl; otherwise the casts in invoke
     * throw ClassCastException.
     */
    public final ConsentUrlProvider consentProvider;

    public UsersApiProvider(OkHttpClient retrofit, ConsentUrlProvider consentProvider, int kind) {
        this.kind = kind;
        this.retrofit = retrofit;
        this.consentProvider = consentProvider;
    }

    @Override
    public Object invoke() {
        int baseCase = kind;
        ConsentUrlProvider consentProvider = this.consentProvider;
        OkHttpClient retrofit = this.retrofit;
        switch (baseCase) {
            case 0:
                {
                    String baseUrl = ((ConfigImpl) ((ConsentUrlProviderImpl) consentProvider).config).getString("usersBaseUrl");
                    Moshi.Builder moshiBuilder = new Moshi.Builder();
                    moshiBuilder.add(new IxviZoAdapter());
                    Converter.Factory factory = MoshiConverterFactory.create(moshiBuilder.build());
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // HttpUrl.get throws IllegalArgumentException when the configured string is
                    // not a valid http or https URL.
                    builder.baseUrl(HttpUrl.get(baseUrl));
                    builder.client(retrofit);
                    builder.addConverterFactory(factory);
                    // createWithScheduler(Schedulers.io()) makes the returned Rx types subscribe
                    // on the io scheduler by default.
                    return builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ConsentApi.class);
                }
            // Reached for every kind other than 0. Only the Moshi adapter and the service
            // interface differ from case 0.
            default:
                {
                    String baseUrl2 = ((ConfigImpl) ((ConsentUrlProviderImpl) consentProvider).config).getString("usersBaseUrl");
                    Moshi.Builder moshiBuilder2 = new Moshi.Builder();
                    moshiBuilder2.add(new DeviceConsentAdapter());
                    Converter.Factory factory2 = MoshiConverterFactory.create(moshiBuilder2.build());
                    Retrofit.Builder builder2 = new Retrofit.Builder();
                    builder2.baseUrl(HttpUrl.get(baseUrl2));
                    builder2.client(retrofit);
                    builder2.addConverterFactory(factory2);
                    return builder2.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ConsentsService.class);
                }
        }
    }
}
