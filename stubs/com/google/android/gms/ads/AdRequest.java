// Local replacement for the Google Mobile Ads SDK (not served by any reachable registry): an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public AdRequest build() { return new AdRequest(); }
  }
}
