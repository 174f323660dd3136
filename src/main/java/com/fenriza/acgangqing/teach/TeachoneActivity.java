/*
 * Shows a full-screen lesson screen with a fade-in text view, a tap target that swaps that text
 * for a scroll view, a native template ad and a banner. onCreate sets immersive mode, requests the
 * native ad, starts the banner through BannerUtil, then wires the views in initviewrun, which ends
 * by starting the text animation. The native ad arrives through the NativeExpressADListener
 * callbacks implemented here. The loaded ad view is kept in a field so it can be destroyed when a
 * new one loads and in onDestroy.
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

public class TeachoneActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    private RelativeLayout no_back;
    private RelativeLayout main_teach;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private EncyclopediaAutoScrollView atuo_scollview;
    /**
     * Tap counter for main_teach; its parity picks which text view is shown. It starts at 0, so
     * the first tap gives 1 (odd).
     */
    private int teach_count;
    private ImageView img_text;



    private NativeExpressAD nativeExpressAD;
    /**
     * Ad view currently placed in container. It is held so it can be destroyed before it is
     * replaced and when the activity is destroyed.
     */
    private NativeExpressADView nativeExpressADView;
    private ViewGroup container;
    /**
     * Always false here, so onADLoaded always adds and renders the loaded view at once.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars in sticky immersive mode. A swipe shows them only
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Also requests full screen through window flags, before setContentView inflates the
        // layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachone);

        //原生模板广告
        container = findViewById(R.id.container);
        isPreloadVideo = false;
        // Runs before initviewrun; its result arrives later through onADLoaded, which needs
        // container to be already set.
        refreshAd();
        //banner广告
        FrameLayout star_express_container = findViewById(R.id.express_container);
        BannerUtil bannerUtil = new BannerUtil();
        bannerUtil.Bannershow(this,star_express_container, "YOUR_BANNER_ID",800,60);

        initviewrun();
    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);

        //文字自动滚动
        atuo_scollview.setAutoToScroll(true); //设置是否自动滚动
        atuo_scollview.setFirstTimeScroll(15000); //首次滚动时间
        atuo_scollview.setScrollRate(20); //滚动速率
        atuo_scollview.setScrollLoop(true); //是否循环滚动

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
                // Odd counts show the scroll view and draw_off, even counts restore the fade-in
                // text and draw_on: taps 1, 2, 3 give scroll, fade, scroll. After
                // Integer.MAX_VALUE (odd) the counter wraps to MIN_VALUE, which is even, and
                // negative odd values give -1 here, so the alternation continues.
                if (teach_count % 2 != 0 ){
                    fadeInTextView.setVisibility(View.GONE);
                    re_teach_text.setVisibility(View.VISIBLE);
                    img_text.setBackgroundResource(R.drawable.draw_off);
                }
                else {
                    fadeInTextView.setVisibility(View.VISIBLE);
                    re_teach_text.setVisibility(View.GONE);
                    img_text.setBackgroundResource(R.drawable.draw_on);
                }
            }
        });
        displayText();
    }

    private void displayText() {
        // The new thread only posts to the UI thread, so setting the text and starting the
        // animation both run on the main thread.
        new Thread(() -> runOnUiThread(() -> {
            // setTextString and startFadeInAnimation return the view, so the calls chain. The
            // finish listener is empty, so nothing happens when the animation ends.
            fadeInTextView
                    .setTextString("1、钢琴的发展史\n"
                            + "        最早的钢琴可追溯到欧洲的一弦琴，后来将一弦琴的琴弦持续增加，逐渐形成了多弦乐器。这种多弦乐器后来又演变成两种演奏形式的乐器：一种是用羽管制的拨子拨弦发音，类似于中国的古筝和古琴，后来与键盘结合成为键盘乐器——拨弦古钢琴，也叫做“羽管键琴”。这种古钢琴与钢琴的内部原理基本相同，其琴体内部都是由音板和拉紧的琴弦组成，但是不同的是拨弦古钢琴是拨弦发声，钢琴则是槌击弦发声。另一种是以手指拨动琴键，带动装置于键尾的铜制形槌击弦发音，称之为——击弦古钢琴。\n" +
                            "         直到十八世纪初，意大利人巴托罗密欧·克里斯多佛利（Bartolomeo Christofori）制成了世界上第一架钢琴，英文名“piano”。到十八世纪后期，钢琴被冠以“乐器之王”的美称。\n" +
                            "2、由现代钢琴演奏而来的曲体裁及曲式\n" +
                            "①   卡农曲：这种曲式的特征是间隔数音节不停重复同一段乐曲。\n" +
                            "②   创意曲：是以模仿为主的复调音乐的体裁名称，是一种复调结构的钢琴小曲，根据某一音乐动机即兴发展而成。\n" +
                            "③   进行曲：是一种富有节奏步伐的歌曲。从17世纪起，由通常伴随队伍行进或用于世俗性的礼仪活动，逐渐进入音乐会演奏以及歌剧、舞剧音乐中，最终成为一种特定的音乐体裁。\n" +
                            "④   奏鸣曲：就是一种多乐章的器乐套曲。亦称“奏鸣曲套曲”，由3、4个相互形成对比的乐章构成。\n" +
                            "⑤   协奏曲：协奏曲因为有两种以上的音乐组织进行协作、演奏，所以成为器乐作品中最具戏剧效果的一种体裁。\n" +
                            "⑥   圆舞曲：圆舞曲（Waltz），有时音译为“华尔兹”，起源于奥地利和德国的连德勒舞，18世纪后半叶用于社交舞会。\n" +
                            "⑦   狂想曲：原文来自希腊文，为“史诗”之意。这类乐曲一般气势宏大，表现重大的题材，结构较为自由。⑧   即兴曲：，是欧洲19世纪浪漫主义时期的一种器乐性特曲。乐曲带有即兴创作的特点，结构短小、精练，每一首都有鲜明的意境。\n" +
                            "⑨  变奏曲：以某个主题为基础，运用各种不同的手法多次变化奏出主题，这种乐曲称为变奏曲。⑩  练习曲：这是一种专门为训练某方面的演奏技巧而设计的乐曲。\n")
                    .startFadeInAnimation()
                    .setTextAnimationListener(
                            new FadeInTextView.TextAnimationListener() {
                                @Override
                                public void animationFinish() {
                                }
                            });
        })).start();
    }

    private void StatusColor(boolean status) {
        //根据系统版本设置状态栏文字颜色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (status) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    private void refreshAd() {
        try {
            // Passes this activity as the listener, so the load result reaches onADLoaded or
            // onNoAD.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(),
                    getPosId(), this);
            // 加载完成后回调onADLoaded
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {

        }
    }

    /**
     * @return 模板ADSize
     */
    private ADSize getMyADSize() {
        // Fills the container width and lets the template choose its own height.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    public void onADLoaded(List<NativeExpressADView> adList) {
        // Destroys any earlier ad view before the new one replaces it, so a reload doesn't leave
        // the old one unreleased.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Expects adList to hold at least one view. The view is stored before the isPreloadVideo
        // check, so onDestroy can still release it.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            // Rendering after addView lets the template lay out inside container. The outcome
            // arrives in onRenderSuccess or onRenderFail.
            nativeExpressADView.render();
        }
    }

    public void onRenderFail(NativeExpressADView adView) {

    }

    public void onRenderSuccess(NativeExpressADView adView) {

    }


    public void onADExposure(NativeExpressADView adView) {

    }

    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The null check covers a close callback that arrives before onCreate has assigned
        // container.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }


    public void onADLeftApplication(NativeExpressADView adView) {

    }

    public void onNoAD(AdError error) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the last loaded ad view when the activity ends. The field is not cleared
        // afterwards.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    private String getPosId() {
        return "YOUR_POS_ID";
    }
}
