/*
 * Creates a native express ad of width by height for codeId and asks it to load one ad. When the
 * list arrives, the first view is added to the container and then rendered. The other listener
 * callbacks have empty bodies, so no-ad, render, exposure, click and close events do nothing here.
 * FullScreenVideoUtil calls this with the window's decor view and MATCH_PARENT sizes.
 */
package com.fenriza.acgangqing.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Requests one banner of the given size for codeId and puts it, rendered, into the container.
 */
public class BannerUtil {
    public void Bannershow(Activity activity, final FrameLayout container, String codeId, int width, int height) {
        new NativeExpressAD(activity, new ADSize(width, height), codeId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Index 0 is the single ad that loadAD(1) asks for. It is attached to the
                // container first and then rendered.
                container.addView(adList.get(0));
                adList.get(0).render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadAD(1);
    }
}
