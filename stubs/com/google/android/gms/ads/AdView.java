// Local replacement for the Google Mobile Ads SDK (not served by any reachable registry): a grey "Ad" box.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
  private AdSize size;
  public AdView(Context context) { super(context); }

  public void setAdSize(AdSize size) {
    this.size = size;
    requestLayout();
  }

  public void setAdUnitId(String adUnitId) {}

  /**
   * Shows only a grey "Ad" label, unlike the Mobile Ads SDK, which requests an ad; setAdUnitId is
   * ignored too.
   */
  public void loadAd(AdRequest request) {
    removeAllViews();
    TextView label = new TextView(getContext());
    label.setText("Ad");
    label.setTextColor(0xFF424242);
    label.setGravity(Gravity.CENTER);
    label.setBackgroundColor(0xFFE0E0E0);
    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    if (size != null) {
      float d = getResources().getDisplayMetrics().density;
      widthSpec = MeasureSpec.makeMeasureSpec(resolveSize(Math.round(size.getWidth() * d), widthSpec), MeasureSpec.EXACTLY);
      heightSpec = MeasureSpec.makeMeasureSpec(resolveSize(Math.round(size.getHeight() * d), heightSpec), MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthSpec, heightSpec);
  }
}
