// Stand-in for another framework's JSONUtils, which no registry serves: hands on to Gson.
package com.ysscale.framework.utils;

import com.google.gson.Gson;

public class JSONUtils {

    public static String objectToJson(Object object) {
        return new Gson().toJson(object);
    }
}
