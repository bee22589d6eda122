/*
 * Plugs GsonPResponseBodyConverter into Retrofit, so response bodies wrapped in a JSONP callback
 * call are parsed with the given Gson.
 */
package it.belrolix.base.network.jsonp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonpConverterFactory extends Converter.Factory {

    Gson gson;

    public JsonpConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not convert request bodies, so later
        // factories are asked.
        return null;
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the declared return type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonPResponseBodyConverter<>(gson, adapter);
    }
}
