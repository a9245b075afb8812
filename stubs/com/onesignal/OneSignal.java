// Stand-in for the OneSignal push SDK (a push service, not rebuilt), with the members the app calls: its builder takes
// the settings and its init does nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
