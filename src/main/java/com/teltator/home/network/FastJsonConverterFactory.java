/*
 * Supplies Retrofit with fastjson converters: request bodies are serialized to UTF-8 JSON, and
 * response bodies are parsed into the declared type. Both factory methods return a converter for
 * any type and annotations, so Retrofit never falls through to a later factory for bodies. The
 * inner converters read the factory's config fields at conversion time. When those fields are
 * null, they fall back to fastjson's global config and to empty feature lists.
 */
package com.teltator.home.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retrofit  fastjson 解析器集成
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * This config and the parser feature bitmask below are fastjson's global defaults, and both
     * are passed to every parse.
     */
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private int parserFeature = JSON.DEFAULT_PARSER_FEATURE;

    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=UTF-8");
    private static final Feature[] EMPTY_FEATURES = new Feature[0];
    private Feature[] features;
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>();
    }

    // 请求体解析
    final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        @Override
        public RequestBody convert(T value) throws IOException {
            byte[] bytes = JSON.toJSONBytes(value,
                    serializeConfig == null ? SerializeConfig.globalInstance : serializeConfig,
                    serializerFeatures == null ? SerializerFeature.EMPTY : serializerFeatures);
            return RequestBody.create(MEDIA_TYPE_JSON, bytes);
        }
    }

    //响应体解析
    final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

        private Type javaType;

        FastJsonResponseBodyConverter(Type javaType) {
            this.javaType = javaType;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory before parsing, and the finally block
                // closes the body even when parsing throws.
                return JSON.parseObject(value.string(), javaType, parserConfig,
                        parserFeature, features != null ? features : EMPTY_FEATURES);
            } finally {
                value.close();
            }
        }
    }
}
