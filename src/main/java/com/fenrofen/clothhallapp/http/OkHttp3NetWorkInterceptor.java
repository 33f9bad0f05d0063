/*
 * Interceptor that passes each request on unchanged and returns the response as received, with
 * nothing added.
 */
package com.fenrofen.clothhallapp.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttp3NetWorkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        return response;
    }
}
