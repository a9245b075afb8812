// Stand-in for the OneSignal push SDK (a push service, not rebuilt), under the short names the app calls: its builder
// takes the settings and its init does nothing.
package com.onesignal;

import android.content.Context;

public class r1 {

    /** How a notification shows while the app is in front. */
    public enum b0 { None, InAppAlert, Notification }

    /** Starts the init builder. */
    public static p o1(Context context) {
        return new p();
    }

    /** The init builder. */
    public static class p {
        /** Sets how notifications show in front. */
        public p a(b0 displayOption) {
            return this;
        }

        /** Sets whether to unsubscribe when notifications are disabled. */
        public p c(boolean unsubscribe) {
            return this;
        }

        /** Initializes push. */
        public void b() {
        }
    }
}
