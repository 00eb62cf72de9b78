package app.network2;

import app.json.JsonSettings;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * JSON 변환기.
 */
public abstract class JsonConverters {
    /**
     * Json 인스턴스.
     */
    public static final Json jsonFactory = JsonKt.Json(Json.Default, JsonSettings.Companion.getCOMPACT());

    /**
     * JSON 바디 변환기.
     *
     * @see KotlinSerializationConverterFactory 변환기 팩토리
     */
    public static final Converter.Factory jsonBodyConverter = KotlinSerializationConverterFactory.create(jsonFactory, MediaType.get("application/json"));
}
