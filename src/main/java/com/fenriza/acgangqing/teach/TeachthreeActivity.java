/*
 * Shows a full-screen piano teaching page with a native express ad, a banner ad and two ways to
 * read the same lesson text. onCreate hides the system bars, starts the ad request, shows the
 * banner through BannerUtil, then wires the views in initviewrun. Tapping main_teach switches
 * between an auto-scrolling text and a fade-in text, based on a tap counter. The activity is also
 * the ad listener. onADLoaded swaps the new ad into container, onADClosed empties container, and
 * onDestroy releases the last ad view.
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

public class TeachthreeActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {



    /**
     * Holds the ad view now shown, so it can be destroyed when a newer ad arrives or the activity
     * is destroyed.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    private ViewGroup container;
    /**
     * When true, onADLoaded keeps the ad without adding or rendering it; onCreate sets it to
     * false, so loaded ads are shown at once.
     */
    private boolean isPreloadVideo;

    private RelativeLayout no_back;
    private RelativeLayout main_teach;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private EncyclopediaAutoScrollView atuo_scollview;
    /**
     * Counts taps on main_teach and starts at 0; odd counts show the scrolling text and even
     * counts show the fade-in text.
     */
    private int teach_count;
    private ImageView img_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive sticky flags hide the status and navigation bars; a swipe brings them back
        // only for a short time.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachthree);



        // container has to be assigned before refreshAd, because onADLoaded adds the ad view to it
        // and onADClosed clears it.
        container = findViewById(R.id.container);
        isPreloadVideo = false;
        refreshAd();

        FrameLayout fl_banner = findViewById(R.id.express_container);


        BannerUtil bannerUtil = new BannerUtil();
        // Passes the placement id and the sizes 800 and 60 to BannerUtil, which fills fl_banner.
        bannerUtil.Bannershow(this, fl_banner, "956826755", 800, 60);

        initviewrun();

    }


    private void  initviewrun(){
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);

        atuo_scollview.setAutoToScroll(true);
        // 15*1000 gives 15000 as the first-scroll value; the view then scrolls at rate 20 and
        // loops back when it reaches the end.
        atuo_scollview.setFirstTimeScroll(15*1000);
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
                // For example, the first tap makes the count 1, which is odd, so the scroll view
                // and draw_off are shown; the second tap makes it 2, which brings back the fade-in
                // text and draw_on.
                teach_count++;
                //奇数次点击显示滚动文本，偶数次显示渐显文本
                if(teach_count % 2 != 0){
                    fadeInTextView.setVisibility(View.GONE);
                    re_teach_text.setVisibility(View.VISIBLE);

                    img_text.setBackgroundResource(R.drawable.draw_off);
                }else{
                    fadeInTextView.setVisibility(View.VISIBLE);
                    re_teach_text.setVisibility(View.GONE);

                    img_text.setBackgroundResource(R.drawable.draw_on);
                }
            }
        });

        displayText();
    }


    private void displayText(){
        // The worker thread only posts back to the UI thread, so setting the text and running the
        // fade-in animation both happen on the main thread.
        new Thread(() -> runOnUiThread(() -> fadeInTextView.setTextString("1、钢琴的结构\n" +
                "钢琴作为“乐器之王”，其内部结构精密复杂，经过数百年的改良，现代钢琴的内部结构包含了八千多个零件，一共六个主体结构，主要由琴壳、琴弦、铸铁支架、音板、击弦机系统和踏板系统六大部分组成。另外三角钢琴和立式钢琴基本结构是一样的。\n" +
                "2、钢琴的组成部分\n" +
                "① 琴壳：顾名思义就是钢琴的外壳，除了有美观和防尘的作用外，还有支撑和保护钢琴内在装置的作用。优质钢琴外壳材质大多数使用的是纯实木进行制作。\n" +
                "② 铸铁支架：铸铁支架作为钢琴的重要组成部分之一，主要由铸铁制成，是钢琴的中心框架，也是钢琴的共鸣盘，具有极高的耐力。\n" +
                "③ 琴弦：琴弦是钢琴发声的核心部分，是钢琴音源的最重要部件之一，。钢琴的琴弦一共有三组，高音区（每音三弦），中音区（每音两弦），低音区（每音一弦）。琴弦一般使用高纯度的碳钢丝制成，因此，琴弦质量的好坏直接关系到钢琴的质量。\n" +
                " ④ 音板：音板是由共振板、助木、音板框和弦码组成。音板对钢琴的琴音品质起着重要的作用。当琴槌敲击琴弦振动时，弦码将振动的能量传递给音板，从而增强音辐射。\n" +
                "⑤ 击弦机系统：击弦机系统主要由键盘、止音器、琴槌组成。\n" +
                "1）键盘：钢琴键盘包括琴键和键盘框，由36黑键和52白键组成，共88个键组成。\n" +
                "2）琴槌：用来敲击琴弦发声的，是由优质的羊毛绒布和木材粘贴到一起制成的。\n" +
                "3）止音器：当弹奏松开钢琴某个琴键，止音器将振动的琴弦压住，制止琴弦发音。\n" +
                "⑥ 踏板系统：钢琴踏板一般由金属材质为原料进行制作，分为三部分：左踏板、中间踏板以及右踏板。是钢琴演奏的灵魂。\n" +
                "1）左踏板：左踏板又称柔音踏板，用于减弱音量和改变音色。\n" +
                "2）中踏板：又叫称消音踏板，一般很少用到，只是在夜晚或者清晨避免扰民时用。\n" +
                "3）右踏板：右踏板又称延音踏板。用来加大音量，延长声响。")
        .startFadeInAnimation()
        .setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
            // The finish callback is empty, so the text stays as it is once the animation ends.
            @Override
            public void animationFinish() {

            }
        }))).start();
    }


    /**
     * 设置状态栏字体颜色
     * @param isBlack   是否改变为黑色
     */
    private void StatusColor(boolean isBlack) {
        // The check passes only above API 23. Each branch replaces all the visibility flags, so it
        // also clears the immersive flags set in onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {//设置状态栏黑色字体
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            } else {//恢复状态栏白色字体
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE
                );
            }

        }
    }

    private void refreshAd() {
        try {
            // A NumberFormatException is caught and ignored, in which case no ad is requested;
            // loadAD(1) asks for a single ad.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(),
                    this);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }
    private String getPosId(){

        return "604479690520682";
    }
    private ADSize getMyADSize() {

        // The ad takes the full width of its parent, and its height follows the rendered content.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

    }
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Destroys the earlier ad view before replacing it, so only one ad view is held at a time.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first ad in the list is used, matching the one ad requested in refreshAd.
        nativeExpressADView = list.get(0);
        if (!isPreloadVideo) {
            // 广告在渲染成功后开始展示
            container.addView(nativeExpressADView);

            // Rendering starts after the view is attached to container, and the ad becomes visible
            // once rendering succeeds.
            nativeExpressADView.render();


        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {


    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {


    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Removes the ad from the screen, but the field still holds it until onADLoaded or
        // onDestroy destroys it.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last ad view when the activity is destroyed, after the superclass cleanup.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
