// Stand-in for the IronSource ad SDK's error (an ad service, not rebuilt).
package com.ironsource.mediationsdk.q1;

public class c_2 {
}
