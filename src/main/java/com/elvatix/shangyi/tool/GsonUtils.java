/*
 * Serializes any object to JSON with one shared Gson instance, returning an empty string when
 * serialization throws.
 */
package com.elvatix.shangyi.tool;

public class GsonUtils {

    public static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
