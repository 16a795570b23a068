package app.remote;

import flexjson.JSONSerializer;

/**
 * Serializes models to JSON, with the fields of their runtime class.
 */
public final class JsonMapper<T> {

    public JsonMapper(Class<T> type) {
    }

    public String toJson(Object value) {
        return new JSONSerializer().exclude("*.class").serialize(value);
    }
}
