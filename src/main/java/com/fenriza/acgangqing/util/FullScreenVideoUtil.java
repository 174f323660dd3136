package com.fenriza.acgangqing.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Requests one ad for codeId and shows it over the whole window when it loads.
 */
public class FullScreenVideoUtil {
    public void FullScreenVideoshow(Activity activity, String codeId) {
        new BannerUtil().Bannershow(activity, (FrameLayout) activity.getWindow().getDecorView(), codeId,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
