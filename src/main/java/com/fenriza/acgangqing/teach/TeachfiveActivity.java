/*
 * Shows a full-screen piano keyboard lesson screen. onCreate requests one native template ad into
 * container and a banner into express_container, then initviewrun wires the views and starts the
 * lesson text typing in through FadeInTextView. Taps on main_teach switch between the fade-in text
 * and the re_teach_text scroll view. The ad callbacks arrive on this activity: onADLoaded replaces
 * the ad view held in nativeExpressADView, onADClosed empties the container, and onDestroy
 * releases the held view.
 */
package com.fenriza.acgangqing.teach;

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

public class TeachfiveActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    private RelativeLayout no_back,main_teach;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private EncyclopediaAutoScrollView atuo_scollview;
    private ImageView img_text;
    /**
     * Counts taps on main_teach. Its parity picks the visible text view; it starts at 0, with the
     * fade-in view shown.
     */
    private int teach_count;
    /**
     * 请确保合适的时候展示广告
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    private ViewGroup container;
    /**
     * When true, onADLoaded keeps the loaded ad view without attaching or rendering it.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags hide the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows
        // the bars only briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachfive);
        // 广点通模板专用广告位代码
        container = findViewById(R.id.container);
        isPreloadVideo = false;
        // This runs after container is looked up, because onADLoaded adds the ad view to
        // container.
        refreshAd();

        FrameLayout mExpressContainer = findViewById(R.id.express_container);
        new BannerUtil().Bannershow(this,mExpressContainer,"YOUR_BANNER_CODE_ID",800,60);

        // This runs after setContentView, because it looks up views from the inflated layout.
        initviewrun();

    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);

        //自动滚动

        atuo_scollview.setAutoToScroll(true);
        atuo_scollview.setFirstTimeScroll(15000);
        atuo_scollview.setScrollRate(20);
        atuo_scollview.setScrollLoop(true);


        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        main_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teach_count++;
                // Example: the first tap makes the count 1 (odd), so the scroll view and draw_off
                // show. The second tap makes it 2 (even), so the fade-in text and draw_on return.
                if(teach_count % 2 !=0){
                    fadeInTextView.setVisibility(View.GONE);
                    re_teach_text.setVisibility(View.VISIBLE);
                    img_text.setBackgroundResource(R.drawable.draw_off);

                }else {
                    fadeInTextView.setVisibility(View.VISIBLE);
                    re_teach_text.setVisibility(View.GONE);
                    img_text.setBackgroundResource(R.drawable.draw_on);

                }
            }
        });

        displayText();
    }
    private void displayText() {
        // The new thread only posts back through runOnUiThread. Setting the text and starting the
        // fade-in animation therefore both happen on the main thread.
        new Thread(() -> runOnUiThread(() -> fadeInTextView.setTextString("" +
                "1、88钢琴键盘" +
                "\n钢琴的黑键和白键都是钢琴的演奏用键。钢琴通常由88个键，其中包含52个白键和36个黑键。钢琴上52个白键循环重复地使用七个基本音级名称，因此，在音列中便产生了许多同名的音，为了区分音名相同而音高不同的各音，我们将音列分成许多个“组”。\n" +
                "黑键的规律为2个+3个为一组，循环往复的组成所有的黑键，两个单独黑键左边紧挨的一个白键为1，后面依次为2,3,4,5,6,7，然后又回到下一组单独的两个黑键，其中这7个音循坏往复的构成了钢琴的所有白键。这七个音的唱名分别对应的是：do、re、mi、fa、sol、la、si。它们的音名分别对应的是：C、D、E、F、G、A、B。这七个音为一组，这每一组都是发do、re、mi、fa、sol、la、si的音，每组之间的区别就是越往左边走音越低，越往右边走音越高。" +
                "\n每组中包含7个白键和5个黑键，7个白键表达七个基本音级名称,5个黑键填充白键之间的半音，使每组无论黑键白键的12个键中，每相邻的二键之间音程距离相等，都是半音，这也就是所谓的“十二平均律”。钢琴音域中的每十二个音（键）分为一组，如大字一组C到大字一组B的 C1、#C1、D1、#D1、E1、F1、#F1、G1。#G1、A1、#A1、B1的十二个音（键）。" +
                "\n在音列中央的的一组叫做小字一组，它的音级标记用小写字母并在右上方加数字1来表示，如c1d1e1f1g1a1b1等。比小字一组高的组顺次定名为：小字二组、小字三组、小字四组、小字五组。小字二组的标记用小写字母并在右上方加数字2来表示，如c2d2e2等。其他各组依次类推。比小字一组低的组，依次定名为小组、大字组、大字一组及大字二组。小字组各音的标记用不带数字的小写字母来表示，如cdefgab等。大字组用不带数字的大写字母来标记，如CDEFGAB等。大字一组用大写字母并在右下方加数字1来标明，如C1D1E1F1G1A1B1等。大字二组用大写字母并在右下方加数字2来标明，如C2D2E2F2G2A2B2等。" +
                "\n标准钢琴的88个琴键按组数分的时候，就是7组。在钢琴的全音域内，同名音琴弦的振动频率应该是互成倍数关系的，如小字一组a（a1）的频率是440Hz，小字组A的频率是220Hz，而小字二组a（a2）的频率即是880Hz，同名音的频率，每间隔一组就相差一倍。" +
                "\n2、钢琴音区分类" +
                "\n①    钢琴的通常分为三个音区：低音区、中音区、高音区。从低音第1键（最左边的琴弦）开始，至第27键（弦组）为低音区，第28键（弦组）至第58键（弦组）为中音区，第59键（弦组）至第88键（弦组）为高音区。" +
                "\n②    在钢琴的整个音域中：大字组、大字一组和大字二组属于低音区；小字组、小字一组和小字二组属于中音区；小字三组、小字四组和小字五组属于高音区。" +
                "")
                .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    // The finish callback is empty, so nothing follows the end of the animation.
                    @Override
                    public void animationFinish() {
                    }
                }))).start();
    }

    private void refreshAd() {
        try {
            // The activity is the listener, so load and render results come to the callbacks
            // below. loadAD(1) asks for a single ad.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }


    private ADSize getMyADSize() {
        // Width fills the parent, and height wraps whatever the template renders.
        return new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Clearing first leaves the new ad as the only child of container.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // The first entry is taken because only one ad was requested.
        nativeExpressADView = adList.get(0);
        // isPreloadVideo is false as set in onCreate, so the view is attached and rendered at
        // once.
        if (!isPreloadVideo) {
            // 广告可见才会产生曝光，否则将无法产生收益。
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }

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
        // Closing removes the ad from the screen. The held nativeExpressADView is still destroyed
        // later, on the next load or in onDestroy.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last shown ad view's resources when the activity ends; earlier views were
        // destroyed in onADLoaded.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    private String getPosId() {

        // Supplies the ad position id passed to the NativeExpressAD constructor in refreshAd.
        return "YOUR_POS_ID";
    }
}
