/*
 * Gson exclusion strategy that omits every field whose name equals one of the given keys, matched
 * exactly and case-sensitively; it never skips a whole class.
 */
package com.fenrofen.clothhallapp.http;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class JsonKit implements ExclusionStrategy {
    String[] keys;
    public JsonKit(String[] keys){
        this.keys=keys;
    }
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        for (String key : keys) {
            if (key.equals(f.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
