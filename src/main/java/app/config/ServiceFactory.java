package app.config;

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

import nr.I_2;
import nr.L_2;

import app.helpers.CommonUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import Wv.W_2;
import Wv.o_2;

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
                I_2 b = new I_2();
                L_2 usersMoshi = new L_2(b);
                // Every call builds a new converter and a new builder, so only httpClient and
                // config are shared between services.
                o_2[] converterFactoryArr = {Zv.a_2.d(usersMoshi)};
                W_2 retrofit = new W_2();
                // The base URL comes from the launch values, so changing that key moves the
                // service without touching this code.
                retrofit.b(x_2.Y(requiredValue));
                // All services built here share the one httpClient passed to the constructor.
                retrofit.a = httpClient;
                retrofit.a(converterFactoryArr[0]);
                // The resolved service is cast to the requested interface, and a mismatch throws
                // ClassCastException.
                return (NewsletterSubscriptionApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit, NewsletterSubscriptionApi.class);
            case 1:
                int version = CustomizerRemoteDataSource.VERSION;
                String requiredValue2 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "customizerBaseUrl");
                // Only case 1 uses the shared jsonBodyConverter instead of a converter built per
                // call.
                o_2[] converterFactoryArr2 = {JsonConverters.jsonBodyConverter};
                W_2 retrofit2 = new W_2();
                retrofit2.b(x_2.Y(requiredValue2));
                retrofit2.a = httpClient;
                retrofit2.a(converterFactoryArr2[0]);
                return (CustomizerApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit2, CustomizerApi.class);
            case 2:
                String requiredValue3 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "pairingBaseUrl");
                // Pairing and the default case use Zv.a_2.c() and create no L_2 instance.
                o_2[] converterFactoryArr3 = {Zv.a_2.c()};
                W_2 retrofit3 = new W_2();
                retrofit3.b(x_2.Y(requiredValue3));
                retrofit3.a = httpClient;
                retrofit3.a(converterFactoryArr3[0]);
                return (PairingApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit3, PairingApi.class);
            case 3:
                String requiredValue4 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "middlewareBaseUrl");
                I_2 b2 = new I_2();
                L_2 moshi = new L_2(b2);
                o_2[] converterFactoryArr4 = {Zv.a_2.d(moshi)};
                W_2 retrofit4 = new W_2();
                retrofit4.b(x_2.Y(requiredValue4));
                retrofit4.a = httpClient;
                retrofit4.a(converterFactoryArr4[0]);
                return (ContentRatingApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit4, ContentRatingApi.class);
            case 4:
                String requiredValue5 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "brileBexConverterBaseUrl");
                I_2 b3 = new I_2();
                L_2 moshi2 = new L_2(b3);
                o_2[] converterFactoryArr5 = {Zv.a_2.d(moshi2)};
                W_2 retrofit5 = new W_2();
                retrofit5.b(x_2.Y(requiredValue5));
                retrofit5.a = httpClient;
                retrofit5.a(converterFactoryArr5[0]);
                return (BrileBexConverter) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit5, BrileBexConverter.class);
            case 5:
                ConfigImpl configImpl = (ConfigImpl) config;
                String requiredValue6 = ConfigImpl.getRequiredValue(configImpl.getAppLaunchValues(), "creditsBaseUrl");
                I_2 b4 = new I_2();
                L_2 moshi3 = new L_2(b4);
                o_2[] converterFactoryArr6 = {Zv.a_2.d(moshi3)};
                W_2 retrofit6 = new W_2();
                retrofit6.b(x_2.Y(requiredValue6));
                retrofit6.a = httpClient;
                retrofit6.a(converterFactoryArr6[0]);
                // Any created service fails the cast to the credits API.
                if (CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit6, CreditsApi.class) != null) {
                    throw new ClassCastException();
                }
                return null;
            case 6:
                String requiredValue7 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "profileBaseUrl");
                I_2 b5 = new I_2();
                L_2 profileMoshi = new L_2(b5);
                o_2[] converterFactoryArr7 = {Zv.a_2.d(profileMoshi)};
                W_2 retrofit7 = new W_2();
                retrofit7.b(x_2.Y(requiredValue7));
                retrofit7.a = httpClient;
                retrofit7.a(converterFactoryArr7[0]);
                return (ProfileApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit7, ProfileApi.class);
            case 7:
                String requiredValue8 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "parentalControlBaseUrl");
                I_2 b6 = new I_2();
                L_2 moshi4 = new L_2(b6);
                o_2[] converterFactoryArr8 = {Zv.a_2.d(moshi4)};
                W_2 retrofit8 = new W_2();
                retrofit8.b(x_2.Y(requiredValue8));
                retrofit8.a = httpClient;
                retrofit8.a(converterFactoryArr8[0]);
                return (ParentalControlApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit8, ParentalControlApi.class);
            default:
                // Unexpected type codes fall here without any error.
                String requiredValue9 = ConfigImpl.getRequiredValue(((ConfigImpl) config).getAppLaunchValues(), "pelmeMexBaseUrl");
                o_2[] converterFactoryArr9 = {Zv.a_2.c()};
                W_2 retrofit9 = new W_2();
                retrofit9.b(x_2.Y(requiredValue9));
                retrofit9.a = httpClient;
                retrofit9.a(converterFactoryArr9[0]);
                return (WatchedContentVisibilityApi) CommonUtils.resolveWithScheduler(Schedulers.io(), retrofit9, WatchedContentVisibilityApi.class);
        }
    }
}
