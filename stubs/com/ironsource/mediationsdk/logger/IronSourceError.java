// Stand-in for the IronSource ad SDK's error (an ad service, not rebuilt).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
