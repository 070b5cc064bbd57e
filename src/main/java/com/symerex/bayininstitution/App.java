/*
 * Sets up app-wide state when the process starts. onCreate records the instance and the screen
 * height, then hands the "bayin.server" system property to useServer. useServer rewrites the
 * shared ServerUrls hosts and the image path, so every later request goes to that one server.
 * getProxy hands out one shared VideoProxy, which passes video addresses through unchanged.
 */
package com.symerex.bayininstitution;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.Constants;

public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance must not be called before the application has
     * started.
     */
    private static App instance;

    /**
     * Pixel height read once in onCreate; it is not refreshed later.
     */
    public static int screenHeight;

    private static VideoProxy proxy;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // With the property unset, useServer returns at once and the built-in hosts stay.
        useServer(System.getProperty("bayin.server"));
    }

    /**
     * Points the app at the server given by the "bayin.server" setting (for instance
     * "http://HOST:PORT/"): the API, the web pages, the upload role and OSS endpoint, and the
     * uploaded files (bucket Constants.ossBucketName, "bayin" when unset). Without it the code's own
     * hosts stay.
     */
    public static void useServer(String server) {
        if (server == null || server.isEmpty()) {
            return;
        }
        // The slash lets the joins below work: server "S" becomes "S/", so a role host path "/a/b"
        // gives "S/a/b".
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        ServerUrls.apiHost = server;
        ServerUrls.frontHost = server;
        ServerUrls.scriptHost = server;
        ServerUrls.assetHost = server;
        // Keeps the old role host's path, less its leading slash, and puts it on the new server.
        ServerUrls.roleHost = server + Uri.parse(ServerUrls.roleHost).getPath().substring(1);
        ServerUrls.ossEndpoint = server;
        if (Constants.ossBucketName.isEmpty()) {
            Constants.ossBucketName = "bayin";
        }
        ServerUrls.imagePath = server + Constants.ossBucketName + "/";
    }

    public static VideoProxy getProxy(Context context) {
        // Made on the first call and shared after that.
        if (proxy == null) {
            proxy = new VideoProxy();
        }
        return proxy;
    }

    /**
     * Gives the player the address to play a video from: the video's own address (no local cache).
     */
    public static class VideoProxy {
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
