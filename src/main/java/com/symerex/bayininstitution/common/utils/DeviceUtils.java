/*
 * Gives a random id that stays the same until the preference is cleared.
 */
package com.symerex.bayininstitution.common.utils;

import java.util.UUID;

public class DeviceUtils {

    private static final String UUID_KEY = "device_uuid";

    /**
     * An id made once on this device and kept in the preferences.
     */
    public static String getUuid() {
        String uuid = PreferenceHelper.getInstance().getString(UUID_KEY, "");
        // The first call makes and stores the id; later calls read it back.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PreferenceHelper.getInstance().putString(UUID_KEY, uuid);
        }
        return uuid;
    }
}
