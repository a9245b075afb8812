// Stand-in for App Center Analytics (an analytics service, not rebuilt), under the short name the app calls.
package com.microsoft.appcenter.analytics;

public class Analytics {

    /** Tracks an event. */
    public static void L(String name) {
    }
}
