package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

/** Small Gson helpers for the backend stand-in: building replies and reading the data file. */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** {k1: v1, k2: v2, ...}; values: JsonElement, String, Number, Boolean, Map, Collection or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(el(o));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Map || v instanceof Collection) return GSON.toJsonTree(v);
        return GSON.toJsonTree(v);
    }

    static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    /** Field as String ("" when missing or null; numbers/booleans as their text; objects as JSON). */
    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s.isEmpty() ? def : s;
    }

    static JsonObject objOf(JsonObject o, String key) {
        if (o == null) return new JsonObject();
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arrOf(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double num(JsonObject o, String key, double def) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Copy of o with only the given keys (those that are present). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) r.add(k, o.get(k).deepCopy());
        }
        return r;
    }
}
