package com.telretix.app.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.telretix.app.response.common.CommonBaseResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class AppUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Reads a server error body, which has the same shape as a plain reply.
     */
    public static CommonBaseResponse getParsedErrorResponse(ResponseBody errorBody) throws IOException {
        return new Gson().fromJson(errorBody.string(), CommonBaseResponse.class);
    }

    /**
     * The shareable form of a stored file's URL: its path and query encoded, so that names with
     * spaces open in other apps.
     */
    public static String generates3ShareUrl(String url, Context context, boolean isDocument) {
        return Uri.encode(url, ":/?=&%");
    }
}
