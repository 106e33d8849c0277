package com.seltatra.record.basic.jsonfactory.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Picks the adapter at write time: the delegate for the declared type, or an adapter for the
 * value's runtime class. Reading always uses the delegate.
 */
public class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson mGson;
    private final TypeAdapter<T> mDelegate;
    private final Type mType;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.mGson = gson;
        this.mDelegate = delegate;
        this.mType = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return mDelegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = mDelegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(mType, value);
        // This is an identity check. The types differ only when a non-null value replaced a Class
        // or TypeVariable declared type with a different class.
        if (runtimeType != mType) {
            TypeAdapter<T> runtimeTypeAdapter = (TypeAdapter<T>) mGson.getAdapter(TypeToken.get(runtimeType));
            // A registered (non-reflective) adapter for the runtime class wins. Failing that, a
            // registered delegate for the declared type beats reflection.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(mDelegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for Base class, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = mDelegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Parameterized, array and wildcard declared types keep the declared type, and so do null
        // values, so those writes go to the delegate.
        if (value != null &&
                (type instanceof TypeVariable
                        || type instanceof Class)) {
            type = value.getClass();
        }
        return type;
    }


}
