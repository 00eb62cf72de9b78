package app.consent2;

import app.consenturl.ConsentUrlProvider;

import app.converter.ConverterFactories;

import kotlin.jvm.functions.Function0;

import app.helpers.CommonUtils;

import app.http.OkHttpClient;

import app.json.Moshi;
import app.json.MoshiBuilder;

import app.rest.ConverterFactory;
import app.rest.RetrofitBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.url.HttpUrls;

import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.feature.consent.account.data.parser.IxviZoAdapter;
import com.obnomex.feature.consent.device.data.parser.DeviceConsentAdapter;
import com.obnomex.shared.common.feature.consent.inject.ConsentUrlProviderImpl;

import consents.api.ConsentsService;

/**
 * Builds a consent API client when invoked. A kind of 0 gives ConsentApi with the account consent
 * adapter. Any other value gives ConsentsService with the device consent adapter.
 */
public final class UsersApiProvider implements Function0 {
    public final int kind;

    public final OkHttpClient retrofit;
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
                    // Both branches read the same usersBaseUrl key, so both clients share one base
                    // URL. The casts require ConsentUrlProviderImpl and ConfigImpl, and any other
                    // implementation throws ClassCastException.
                    String baseUrl = ((ConfigImpl) ((ConsentUrlProviderImpl) consentProvider).config).get("usersBaseUrl");
                    MoshiBuilder moshiBuilder = new MoshiBuilder();
                    // The adapter is registered before the Moshi instance is built from this
                    // builder.
                    moshiBuilder.add(new IxviZoAdapter());
                    ConverterFactory factory = ConverterFactories.create(new Moshi(moshiBuilder));
                    RetrofitBuilder builder = new RetrofitBuilder();
                    builder.baseUrl(HttpUrls.parse(baseUrl));
                    // Both clients reuse the HTTP client passed to the constructor instead of
                    // creating their own.
                    builder.client = retrofit;
                    builder.addConverterFactory(factory);
                    Object temp0 = CommonUtils.resolveWithScheduler(Schedulers.io(), builder, ConsentApi.class);
                    return (ConsentApi) temp0;
                }
            // Every kind other than 0, including negative values, lands here.
            default:
                {
                    String baseUrl2 = ((ConfigImpl) ((ConsentUrlProviderImpl) consentProvider).config).get("usersBaseUrl");
                    MoshiBuilder moshiBuilder2 = new MoshiBuilder();
                    moshiBuilder2.add(new DeviceConsentAdapter());
                    ConverterFactory factory2 = ConverterFactories.create(new Moshi(moshiBuilder2));
                    RetrofitBuilder builder2 = new RetrofitBuilder();
                    builder2.baseUrl(HttpUrls.parse(baseUrl2));
                    builder2.client = retrofit;
                    builder2.addConverterFactory(factory2);
                    Object temp1 = CommonUtils.resolveWithScheduler(Schedulers.io(), builder2, ConsentsService.class);
                    return (ConsentsService) temp1;
                }
        }
    }
}
