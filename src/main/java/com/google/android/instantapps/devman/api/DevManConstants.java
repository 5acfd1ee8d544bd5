/*
 * Groups configuration values created through GservicesValue. Each pairs a key under the devman
 * prefix with a default: zero throttle milliseconds, false for awaiting a download signal, the
 * APPLICATION app type name, and an unknown app category.
 */
package com.google.android.instantapps.devman.api;

import com.google.android.instantapps.util.config.GservicesValue;
import com.google.wireless.android.wh.common.SharedEnums;

public class DevManConstants {
    public static final class G {
        public static final GservicesValue<Integer> throttleDownloadMs =
                GservicesValue.value("com.google.android.instantapps.devman.throttleDownloadMs", 0);
        public static final GservicesValue<Boolean> awaitDownloadSignal =
                GservicesValue.value("com.google.android.instantapps.devman.awaitDownloadSignal", false);
        public static final GservicesValue<String> appType =
                GservicesValue.value("com.google.android.instantapps.devman.appType", SharedEnums.AppType.APPLICATION.name());
        public static GservicesValue<String> categoryId =
                GservicesValue.value("com.google.android.instantapps.devman.categoryId", "UNKNOWN_APP_CATEGORY");
    }
}
