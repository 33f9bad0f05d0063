/*
 * Sends GET, POST with a JSON body, and DELETE requests on one shared OkHttpClient and reports
 * each outcome to a ResultCallback. deliveryResult posts onBefore first and then enqueues the
 * call. Transport errors, non-2xx codes and parse failures all end in onError, and onAfter follows
 * every onResponse or onError. Cookies from responses are kept in memory for the life of the
 * process and sent with later requests.
 */
package com.fenrofen.clothhallapp.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 异步网络请求: 结果按回调的泛型用Gson解析(String 直接返回内容), 所有回调都在主线程执行
 */
public class OkHttp3ClientManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created lazily by getInstance and then shared, so every request uses the same client, cookie
     * store and connection pool.
     */
    private static OkHttp3ClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;
    private Gson mGson;

    private OkHttp3ClientManager() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(NetContent.OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetContent.OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetContent.OKHTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(new OkHttp3NetWorkInterceptor())
                .cookieJar(new MemoryCookieJar())
                .build();
        // Handler on the main looper; every callback goes through it, since OkHttp invokes its own
        // Callback on a background thread.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * synchronized so two threads calling at once cannot create two clients with separate cookie
     * stores.
     */
    private static synchronized OkHttp3ClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttp3ClientManager();
        }
        return mInstance;
    }

    public static <T> void getAsyn(Context context, String url, ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).build();
        getInstance().deliveryResult(request, callback);
    }

    public static <T> void postAsyn(Context context, String url, String body, ResultCallback<T> callback) {
        // body is sent as is with the JSON content type; callers serialise it themselves.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        getInstance().deliveryResult(request, callback);
    }

    public static <T> void deleteAsyn(Context context, String url, ResultCallback<T> callback) {
        Request request = new Request.Builder().url(url).delete().build();
        getInstance().deliveryResult(request, callback);
    }

    private <T> void deliveryResult(final Request request, final ResultCallback<T> callback) {
        // onBefore is posted before the call is enqueued, so on the main thread it runs ahead of
        // onResponse or onError, which are posted later to the same handler.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request);
            }
        });
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException here so it reaches onError with
                        // its code and message, e.g. "HTTP 404 Not Found".
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    String body = response.body().string();
                    Object result;
                    // Compared by identity with String.class, which getSuperclassTypeParameter
                    // also returns when it cannot resolve T.
                    if (callback.mType == String.class) {
                        result = body;
                    } else {
                        // Gson errors, including malformed JSON, are caught below and reported
                        // through onError; an empty body makes Gson return null, which is passed
                        // on as a success.
                        result = mGson.fromJson(body, callback.mType);
                    }
                    sendSuccessCallback(result, callback);
                } catch (Exception e) {
                    sendFailedCallback(request, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailedCallback(final Request request, final Exception e, final ResultCallback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(request, e);
                } finally {
                    callback.onAfter();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void sendSuccessCallback(final Object result, final ResultCallback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResponse((T) result);
                } finally {
                    callback.onAfter();
                }
            }
        });
    }

    /**
     * 内存中的Cookie(登录会话). 各个接口域名都是同一个后台, 所以不按域名区分, 同名的覆盖
     */
    private static class MemoryCookieJar implements CookieJar {
        /**
         * Keyed by cookie name alone, so a cookie from any host replaces an earlier one with the
         * same name, while LinkedHashMap keeps the order in which names were first stored.
         */
        private final Map<String, Cookie> cookies = new LinkedHashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                cookies.put(cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> iterator = cookies.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                // Expired cookies are removed from the store as they are found rather than sent;
                // cookies with no expiry get a far-future expiresAt from OkHttp and stay.
                if (cookie.expiresAt() < now) {
                    iterator.remove();
                } else {
                    result.add(cookie);
                }
            }
            return result;
        }
    }

    public static abstract class ResultCallback<T> {
        // 返回内容要解析成的类型
        Type mType;

        public ResultCallback() {
            // Resolved once per callback instance from its concrete class, so callers create
            // subclasses, usually anonymous ones, that name T.
            mType = getSuperclassTypeParameter(getClass());
        }

        /**
         * 从匿名子类的父类泛型取出T; 没有写泛型(原始类型)时按String处理
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Class<?> clazz = subclass;
            // Walks up from the concrete class toward ResultCallback; for new
            // ResultCallback<List<EnginnerOrder>>(){} the anonymous class's generic superclass is
            // ResultCallback<List<EnginnerOrder>>, so the ParameterizedType List<EnginnerOrder> is
            // returned and Gson parses into that.
            while (clazz != null && clazz != ResultCallback.class) {
                Type superclass = clazz.getGenericSuperclass();
                if (superclass instanceof ParameterizedType) {
                    ParameterizedType parameterized = (ParameterizedType) superclass;
                    if (ResultCallback.class.isAssignableFrom((Class<?>) parameterized.getRawType())) {
                        Type type = parameterized.getActualTypeArguments()[0];
                        // A type variable or wildcard, as in a generic subclass whose T is still
                        // unbound, falls back to String, so the body is handed over unparsed.
                        if (type instanceof Class || type instanceof ParameterizedType) {
                            return type;
                        }
                        return String.class;
                    }
                }
                clazz = clazz.getSuperclass();
            }
            return String.class;
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
