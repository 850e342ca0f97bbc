/*
 * Builds and caches one Retrofit ApiService per effective base URL. All services share one
 * OkHttpClient, parse JSON with Gson and return RxJava2 Observables. create passes the URL through
 * redirect first, so the cache is keyed by the rewritten address.
 */
package com.bridenor.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个基础地址一个Retrofit服务。
 * 系统属性 api.base（如 http://127.0.0.1:8080/）设置时，替换所有基础地址的协议、主机和端口。
 */
public class ApiClient {
    private static final Map<String, ApiService> services = new HashMap<>();
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized guards the plain HashMap, so two threads cannot build two services for the same
     * URL.
     */
    public static synchronized ApiService create(String baseUrl) {
        String url = redirect(baseUrl);
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }

    private static String redirect(String baseUrl) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return baseUrl;
        }
        // Only scheme, host and port come from api.base; the path of baseUrl is kept. HttpUrl.get
        // throws IllegalArgumentException when either string is not a well-formed http or https
        // URL.
        HttpUrl to = HttpUrl.get(base);
        return HttpUrl.get(baseUrl).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
