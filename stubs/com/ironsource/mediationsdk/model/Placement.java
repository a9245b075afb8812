// Stand-in for the IronSource ad SDK's ad placement (an ad service, not rebuilt).
package com.ironsource.mediationsdk.model;

public class Placement {
}
