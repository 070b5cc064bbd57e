/*
 * Reports whether the device has a connected network and whether it is Wi-Fi.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.symerex.bayininstitution.App;

public class NetworkUtils {

    public enum NetworkState {
        NETWORK_NO, NETWORK_WIFI, NETWORK_MOBILE
    }

    public static NetworkState getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkState.NETWORK_NO;
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkState.NETWORK_WIFI : NetworkState.NETWORK_MOBILE;
    }
}
