// Stand-in for App Center (an analytics and crash-reporting service, not rebuilt): start does nothing.
package com.microsoft.appcenter;

import android.app.Application;

public class AppCenter {

    public static void start(Application application, String appSecret, Class<?>... services) {
    }
}
