// Stand-in for App Center Crashes (a crash-reporting service, not rebuilt).
package com.microsoft.appcenter.crashes;

public class Crashes {
}
