/*
 * Shows a chord-theory lesson screen in immersive full-screen mode, where tapping toggles between
 * a fade-in text view and a scroll view, with a banner and a native express ad on the same screen.
 * onCreate sets the window flags, inflates the layout, requests the native ad, shows the banner,
 * and then calls initviewrun to wire the views and start the text animation. The ad SDK calls back
 * into onADLoaded, which puts the single loaded ad view into container. onADClosed empties
 * container, and onDestroy releases the ad view kept in nativeExpressADView.
 */
package com.fenriza.acgangqing.teach;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fenriza.acgangqing.R;
import com.fenriza.acgangqing.util.BannerUtil;
import com.fenriza.acgangqing.util.EncyclopediaAutoScrollView;
import com.fenriza.acgangqing.util.FadeInTextView;

import java.util.List;

public class TeachnineActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    private ViewGroup container;
    private NativeExpressADView nativeExpressADView;
    private RelativeLayout no_back, main_teach;
    /**
     * Tap counter for main_teach. Only its parity matters, and it starts at 0.
     */
    private int teach_count;
    private ImageView img_text;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private NativeExpressAD nativeExpressAD;
    /**
     * Set to false in onCreate. While it is false, onADLoaded attaches and renders each loaded ad
     * right away.
     */
    private boolean isPreloadVideo;
    private EncyclopediaAutoScrollView atuo_scollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏沉浸式显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachnine);
        // container must be looked up before refreshAd, because the ad callbacks add views to it
        // and remove them.
        container = findViewById(R.id.container);
        isPreloadVideo = false;
        refreshAd();//加载流量广告
        FrameLayout frameLayout = findViewById(R.id.express_container);
        BannerUtil bannerUtil = new BannerUtil();
        // BannerUtil is given the express_container frame as the banner host, along with the size
        // values 800 and 60.
        bannerUtil.Bannershow(TeachnineActivity.this, frameLayout, "YOUR_BANNER_CODE_ID", 800, 60);
        initviewrun();
    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);
        //自动滚动是否打开
        atuo_scollview.setAutoToScroll(true);
        //自动滚动启动延时
        atuo_scollview.setFirstTimeScroll(15000);
        //自动滚动速度
        atuo_scollview.setScrollRate(20);
        //是否需要循环滚动
        atuo_scollview.setScrollLoop(true);
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        main_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap: the count becomes 1 (odd), so the scroll view is shown with draw_off.
                // Second tap: the count becomes 2 (even), so the fade-in view returns with
                // draw_on. Past Integer.MAX_VALUE (odd) it wraps to MIN_VALUE (even), so the
                // alternation continues.
                teach_count++;
                if (teach_count % 2 != 0) {
                    fadeInTextView.setVisibility(View.GONE);
                    re_teach_text.setVisibility(View.VISIBLE);
                    img_text.setBackgroundResource(R.drawable.draw_off);
                } else {
                    fadeInTextView.setVisibility(View.VISIBLE);
                    re_teach_text.setVisibility(View.GONE);
                    img_text.setBackgroundResource(R.drawable.draw_on);
                }
            }
        });
        // Runs last, after fadeInTextView has been assigned, so the lambda in displayText never
        // sees a null field.
        displayText();
    }

    private void displayText() {
        // The worker thread only posts to the UI thread, so setting the text and the animation
        // both run on the main thread. The chained calls work because each setter here returns the
        // view.
        new Thread(() -> runOnUiThread(() -> fadeInTextView.setTextString("1、和弦的定义\n" +
                "和弦是指有一定音程关系的一组声音，即将三个或以上的音，按照三度或非三度的叠置关系，在纵向上加以结合，就称为和弦。\n" +
                "2、和弦的类型\n" +
                "（1）三和弦：由三个音按照三度关系叠置起来的和弦，叫做三和弦，三和弦分为：大三和弦，小三和弦，增三和弦，减三和弦。三和弦由根音、三音（即：距离根音为三度）、五音（即：距离根音为五度）组成，例如：CEG是三和弦，C是根音，E是三音，G是五音，如图所示。\n" +
                "①   大三和弦：根音到三度音是大三度，三度音到五度音是小三度，根音到五度音是纯五度。例如：135。\n" +
                "②   小三和弦：根音到三度音是小三度，三度音到五度音是大三度,根音到五度音是纯五度。例如：246。\n" +
                "③   增三和弦：根音到三度音和三度音到五度音都是大三度，根音到五度音是增五度。例如：13#5。\n" +
                "④   减三和弦:根音到三度音和三度音到五度音都是小三度,根音到五度音是减五度。例如：724。\n" +
                "（2）七和弦：由四个音按照三度关系叠置起来的和弦叫做七和弦。七和弦下面的三个音和三和弦中的音一样，叫做根音、三度音、五度音。第四个音因为与根音+相距七度，故叫做七度音，用数字７来代表。七和弦的名称也是因为这个七度而得来的。所有七和弦都是不协和和弦，因为其中包含了不协和的七度音程。\n" +
                "（3）挂留和弦：将三和弦的３音升高半音或全音，使之距根音为纯４度，叫做挂留和弦。\n" +
                "（4）九和弦：由五个音根据三度音程叠置起来的和弦叫九和弦。在三和弦的上方再叠加两个三度音。因为这个根音距离为九度而得名“九和弦”。")
                .startFadeInAnimation()
                .setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    // The finish callback is empty, so nothing changes when the fade-in completes.
                    @Override
                    public void animationFinish() {

                    }
                }))).start();
    }

    /**
     * Only applies on API levels above M. setSystemUiVisibility replaces the whole flag set, so
     * either branch would clear the immersive flags set in onCreate.
     */
    private void StatusColor(boolean flag) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (flag) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 广告流量
     */
    private void refreshAd() {

        // Only NumberFormatException is caught. Any other exception from constructing the ad or
        // loading it propagates out of onCreate.
        try {
            //广告流量
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            // Requests one ad, which is why onADLoaded reads only list.get(0).
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * 广告流量
     */
    private ADSize getMyADSize() {
        //广告流量
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // The container is forced visible and then emptied, so at most one ad view sits in it at a
        // time.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // The reference is kept so the next load and onDestroy can destroy this view.
        nativeExpressADView = list.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Only the container is emptied. nativeExpressADView keeps its reference, and onDestroy
        // still destroys it later.
        ViewGroup parent = container;
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    /**
     * When no ad is returned, container and nativeExpressADView are left as they were.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * 广告流量
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last loaded ad view, whether or not it was closed earlier.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * 广告流量
     */
    private String getPosId() {
        // The position id passed to the NativeExpressAD constructor in refreshAd.
        return "YOUR_NATIVE_AD_POS_ID";
    }
}
