/*
 * Stand-in for the ad SDK's native express ad view (the SDK is served by no registry here; ad
 * services get a plain stand-in): a plain grey box of the asked size showing 广告 and the position id.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, ADSize adSize, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.getWidth(), adSize.getHeight()));
        setBackgroundColor(Color.parseColor("#cfd8dc"));
        TextView label = new TextView(context);
        label.setText("广告 " + posId);
        label.setTextColor(Color.parseColor("#263238"));
        label.setPadding(16, 16, 16, 16);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
