package app.config;

import retrofit2.Converter;
import retrofit2.Retrofit;
import com.squareup.moshi.Moshi;
import app.config3.Config2;
import app.customizer.CustomizerApi;
import app.network2.JsonConverters;
import app.soldator.BrileBexConverter;
import app.visibility.WatchedContentVisibilityApi;
import contentrating.api.ContentRatingApi;
import credits.CreditsApi;
import parentalcontrol.ParentalControlApi;
import pairing.PairingApi;

import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource;
import com.obnomex.component.config.domain.ConfigImpl;
import com.obnomex.feature.profile.data.api.ProfileApi;

import lv.u_2;


import app.helpers.CommonUtils;

import Qs.e_2;


import Y.x_2;

/**
 * The type Service factory.
 */
public final class ServiceFactory implements gt.a_2 {

    public final int type;
    public final u_2 httpClient;
    public final Config2 config;

    public ServiceFactory(u_2 httpClient, Config2 config, int type) {
        this.type = type;
        this.httpClient = httpClient;
        this.config = config;
    }


    // The type selects which service API is built from the configured base URL.
    @Override
    public final Object invoke() {
        // Each case reads a different launch-value key, and config must be a ConfigImpl or the
        // cast throws.
        int i = this.type;
        Config2 config = this.config;
        u_2 httpClient = this.httpClient;
        // Codes 0 to 7 pick a service; any other value, including a negative one, builds the
        // continuous-watching API.
        switch (i) {
            case 0:
                String requiredValue = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "usersBaseUrl");
                Moshi.Builder b = new Moshi.Builder();
                Moshi usersMoshi = b.build();
                // Every call builds a new converter and a new builder, so only httpClient and
                // config are shared between services.
                Converter.Factory[] converterFactoryArr = {Zv.a_2.d(usersMoshi)};
                Retrofit.Builder retrofit = new Retrofit.Builder();
                // The base URL comes from the launch values, so changing that key moves the
                // service without touching this code.
                retrofit.b(x_2.Y(requiredValue));
                // All services built here share the one httpClient passed to the constructor.
                retrofit.a = httpClient;
                retrofit.a(converterFactoryArr[0]);
                // The resolved service is cast to the requested interface, and a mismatch throws
                // ClassCastException.
                return (NewsletterSubscriptionApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit, NewsletterSubscriptionApi.class);
            case 1:
                int version = CustomizerRemoteDataSource.VERSION;
                String requiredValue2 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "customizerBaseUrl");
                // Only case 1 uses the shared jsonBodyConverter instead of a converter built per
                // call.
                Converter.Factory[] converterFactoryArr2 = {JsonConverters.jsonBodyConverter};
                Retrofit.Builder retrofit2 = new Retrofit.Builder();
                retrofit2.b(x_2.Y(requiredValue2));
                retrofit2.a = httpClient;
                retrofit2.a(converterFactoryArr2[0]);
                return (CustomizerApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit2, CustomizerApi.class);
            case 2:
                String requiredValue3 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "pairingBaseUrl");
                // Pairing and the default case use Zv.a_2.c() and create no Moshi instance.
                Converter.Factory[] converterFactoryArr3 = {Zv.a_2.c()};
                Retrofit.Builder retrofit3 = new Retrofit.Builder();
                retrofit3.b(x_2.Y(requiredValue3));
                retrofit3.a = httpClient;
                retrofit3.a(converterFactoryArr3[0]);
                return (PairingApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit3, PairingApi.class);
            case 3:
                String requiredValue4 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "middlewareBaseUrl");
                Moshi.Builder b2 = new Moshi.Builder();
                Moshi moshi = b2.build();
                Converter.Factory[] converterFactoryArr4 = {Zv.a_2.d(moshi)};
                Retrofit.Builder retrofit4 = new Retrofit.Builder();
                retrofit4.b(x_2.Y(requiredValue4));
                retrofit4.a = httpClient;
                retrofit4.a(converterFactoryArr4[0]);
                return (ContentRatingApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit4, ContentRatingApi.class);
            case 4:
                String requiredValue5 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "brileBexConverterBaseUrl");
                Moshi.Builder b3 = new Moshi.Builder();
                Moshi moshi2 = b3.build();
                Converter.Factory[] converterFactoryArr5 = {Zv.a_2.d(moshi2)};
                Retrofit.Builder retrofit5 = new Retrofit.Builder();
                retrofit5.b(x_2.Y(requiredValue5));
                retrofit5.a = httpClient;
                retrofit5.a(converterFactoryArr5[0]);
                return (BrileBexConverter) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit5, BrileBexConverter.class);
            case 5:
                ConfigImpl configImpl = (ConfigImpl) config;
                String requiredValue6 = ConfigImpl.getRequiredValue(configImpl.getAppLaunchValues(), "creditsBaseUrl");
                Moshi.Builder b4 = new Moshi.Builder();
                Moshi moshi3 = b4.build();
                Converter.Factory[] converterFactoryArr6 = {Zv.a_2.d(moshi3)};
                Retrofit.Builder retrofit6 = new Retrofit.Builder();
                retrofit6.b(x_2.Y(requiredValue6));
                retrofit6.a = httpClient;
                retrofit6.a(converterFactoryArr6[0]);
                // Any created service fails the cast to the credits API.
                if (CommonUtils.resolveWithScheduler(e_2.b_4, retrofit6, CreditsApi.class) != null) {
                    throw new ClassCastException();
                }
                return null;
            case 6:
                String requiredValue7 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "profileBaseUrl");
                Moshi.Builder b5 = new Moshi.Builder();
                Moshi profileMoshi = b5.build();
                Converter.Factory[] converterFactoryArr7 = {Zv.a_2.d(profileMoshi)};
                Retrofit.Builder retrofit7 = new Retrofit.Builder();
                retrofit7.b(x_2.Y(requiredValue7));
                retrofit7.a = httpClient;
                retrofit7.a(converterFactoryArr7[0]);
                return (ProfileApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit7, ProfileApi.class);
            case 7:
                String requiredValue8 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "parentalControlBaseUrl");
                Moshi.Builder b6 = new Moshi.Builder();
                Moshi moshi4 = b6.build();
                Converter.Factory[] converterFactoryArr8 = {Zv.a_2.d(moshi4)};
                Retrofit.Builder retrofit8 = new Retrofit.Builder();
                retrofit8.b(x_2.Y(requiredValue8));
                retrofit8.a = httpClient;
                retrofit8.a(converterFactoryArr8[0]);
                return (ParentalControlApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit8, ParentalControlApi.class);
            default:
                // Unexpected type codes fall here without any error.
                String requiredValue9 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "pelmeMexBaseUrl");
                Converter.Factory[] converterFactoryArr9 = {Zv.a_2.c()};
                Retrofit.Builder retrofit9 = new Retrofit.Builder();
                retrofit9.b(x_2.Y(requiredValue9));
                retrofit9.a = httpClient;
                retrofit9.a(converterFactoryArr9[0]);
                return (WatchedContentVisibilityApi) CommonUtils.resolveWithScheduler(e_2.b_4, retrofit9, WatchedContentVisibilityApi.class);
        }
    }
}
