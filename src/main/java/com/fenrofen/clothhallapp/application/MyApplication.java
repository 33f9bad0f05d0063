/*
 * Application subclass that puts itself in a static field during onCreate, so other code can reach
 * it through getInstance. It also sets up the global Universal Image Loader with one placeholder
 * image for loading, an empty address and failure, with caching in memory and on disk. It holds
 * app-wide lists of order statuses and factory stations, which start empty and are replaced whole
 * by their setters.
 */
package com.fenrofen.clothhallapp.application;

import android.app.Application;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.FactoryStation;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Null until onCreate has run, so getInstance returns null before that.
     */
    private static MyApplication instance;

    //微信统一下单返回的支付单号, 关闭订单时用
    public static String payOrderNo;
    //列表图片的显示参数
    public static DisplayImageOptions displayImageOptions;

    //订单状态列表(登录时加载)
    private List<OrderStatus> orderStatuses = new ArrayList<>();
    //工位列表(加工商登录时加载, 没加载时为空列表)
    private List<FactoryStation> factoryStations = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Application.onCreate runs before any activity is created, so ImageLoader is initialised
        // before any screen can use it.
        initImageLoader();
    }

    private void initImageLoader() {
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_img_photo)
                .showImageForEmptyUri(R.mipmap.default_img_photo)
                .showImageOnFail(R.mipmap.default_img_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(displayImageOptions)
                .build();
        // The same options become the loader's default, so display calls that pass no options
        // still use these placeholders and caches.
        ImageLoader.getInstance().init(configuration);
    }

    public List<OrderStatus> getOrderStatuses() {
        return orderStatuses;
    }

    public void setOrderStatuses(List<OrderStatus> orderStatuses) {
        this.orderStatuses = orderStatuses;
    }

    public List<FactoryStation> getFactoryStations() {
        return factoryStations;
    }

    public void setFactoryStations(List<FactoryStation> factoryStations) {
        this.factoryStations = factoryStations;
    }
}
