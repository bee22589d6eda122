package it.belrolix.base.network.jsonp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonPResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonPResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // The body is read as a character stream so the prefix can be skipped before JSON parsing.
        Reader reader = value.charStream();
        try {
            // skip the JSONP callback name up to the opening parenthesis
            int character = reader.read();
            // Stops at -1 too, so a body without a parenthesis reaches the JSON reader empty and
            // fails there.
            while (character != '(' && character != -1) {
                character = reader.read();
            }
            JsonReader jsonReader = gson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } finally {
            // Closing the reader releases the response body even when reading or parsing throws.
            reader.close();
        }
    }
}
