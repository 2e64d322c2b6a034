/*
 * Resolves backend base URLs from Config.CURRENT_ENVIRONMENT into static fields read through
 * getPostUrl and getImageUrl. Those fields are written only inside getInstance, so the getters
 * return null until it has run once. Each getInstance call re-reads the environment and the
 * schoolbus.server property, so a property set later takes effect on the next call.
 */
package com.cynovel.ljl_schoolbus.net.base;

import com.cynovel.ljl_schoolbus.constant.Config;

/**
 * 地址配置类
 */

public class BaseServer {

    public static final String POSTHTTP_RELEASE = "https://api.busapp.example/";

    public static final String POSTHTTP_LOCAL = "http://192.168.0.166:9001/";


    public static final String IMAGEHTTP_LOCAL = "";

    public static final String IMAGEHTTP_RELEASE = "";

    private static String postUrl;

    private static String imageUrl;

    private static BaseServer baseServer;

    public static String getPostUrl() {
        return postUrl;
    }

    private static void setPostUrl(String postUrl) {
        BaseServer.postUrl = postUrl;
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    private static void setImageUrl(String imageUrl) {
        BaseServer.imageUrl = imageUrl;
    }


    /**
     * Creates the instance on first call; it holds no state itself, since the URLs live in static
     * fields.
     */
    public static BaseServer getInstance() {
        if (baseServer == null) {
            baseServer = new BaseServer();
        }
        initEnvironment();
        return baseServer;
    }

    private static void initEnvironment() {
        // Picks the URL pair; the default branch leaves earlier values in place.
        switch (Config.CURRENT_ENVIRONMENT) {

            case RELEASE:
                setPostUrl(POSTHTTP_RELEASE);
                setImageUrl(IMAGEHTTP_RELEASE);
                break;
            case LOCAL:
                setPostUrl(POSTHTTP_LOCAL);
                setImageUrl(IMAGEHTTP_LOCAL);
                break;
            default:
                break;
        }
        // A set schoolbus.server property points the app at that backend instead.
        if (System.getProperty("schoolbus.server") != null) {
            setPostUrl(System.getProperty("schoolbus.server"));
        }
    }


}
