/*
 * Casts its input to an OkHttp HttpUrl and returns that URL's i field.
 */
package image.mapper;

import app.lifecycle.observer.PremiumOffersViewModel;

import okhttp3.HttpUrl;

public final class HttpUrlConverter implements Converter2 {
    @Override
    public final Object convert(Object obj, PremiumOffersViewModel vm) {
        HttpUrl httpUrl = (HttpUrl)obj;
        return httpUrl.i;
    }
}
