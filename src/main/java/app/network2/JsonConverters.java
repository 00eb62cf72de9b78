package app.network2;

import converter.Converter2;
import converter.ConverterFactory;

import jsonsupport.FocusRequesterHolder;
import jsonsupport.JsonAdapter;
import jsonsupport.Lazies;

import okhttp3.MediaType;

/**
 * JSON 변환기.
 */
public abstract class JsonConverters {
    /**
     * JsonAdapter 인스턴스.
     */
    public static final JsonAdapter jsonFactory = Lazies.create(new FocusRequesterHolder(2));

    /**
     * JSON 바디 변환기.
     *
     * @see Converter2 변환기 클래스
     * @see ConverterFactory.JsonAdapterFactory JSON 어댑터 팩토리
     */
    public static final Converter2 jsonBodyConverter = new Converter2(MediaType.Companion.a("application/json"), new ConverterFactory.JsonAdapterFactory(jsonFactory));
}
