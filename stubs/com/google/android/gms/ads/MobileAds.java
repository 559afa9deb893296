// Local replacement for the Google Mobile Ads SDK (not served by any reachable registry): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {}
  /**
   * Does nothing here; the SDK starts itself.
   */
  public static void initialize(Context context) {}
}
