/*
 * Shows a piano teaching screen in fullscreen immersive mode, with a native express ad in
 * `container` and a banner in `express_container`. `onCreate` sets the window flags and inflates
 * the layout. It then starts the ad load, whose results come back through this activity's listener
 * callbacks, and hands the banner to `BannerUtil`. After that, `initviewrun` binds the views and
 * starts the fade-in lesson text. Tapping the teaching area switches between the fade-in text and
 * the scrollable long text. The loaded ad view is kept in a field so it can be destroyed when it
 * is replaced or when the activity is destroyed.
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

public class TeachfourActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
   //返回
    private RelativeLayout no_back;
    //教学总体的id
    private RelativeLayout main_teach;
    //长文字学习的区域
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private EncyclopediaAutoScrollView atuo_scollview;
    //标记点击次数
    private int  teach_count;
    //文字学习的辅助图片
    private ImageView img_text;
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    /**
     * When true, `onADLoaded` keeps the ad but neither adds nor renders it; `onCreate` sets it to
     * false.
     */
    private boolean isPreloadVideo;
    /**
     * The ad view currently held, destroyed before a new one replaces it and in `onDestroy`.
     */
    private NativeExpressADView nativeExpressADView;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status and navigation bars; with sticky immersive mode, a swipe shows the bars
        // briefly and then they hide again by themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachfour);
      //广点通模块
        container = findViewById(R.id.container);
        // Set, and `container` found, before `refreshAd` so `onADLoaded`, which reads both, sees
        // them ready.
        isPreloadVideo = false;
        refreshAd();
        FrameLayout fl_banner = findViewById(R.id.express_container);
        BannerUtil bannerUtil = new BannerUtil();
        bannerUtil.Bannershow(TeachfourActivity.this,fl_banner, "YOUR_BANNER_POS_ID",800, 60);
        initviewrun();

    }
    //初始化运行。
    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);
        atuo_scollview.setAutoToScroll(true);
        atuo_scollview.setFirstTimeScroll(15000);
        atuo_scollview.setScrollRate(20);
        atuo_scollview.setScrollLoop(true);
        //点击返回
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击切换 模式，
        main_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             teach_count++;

              // Odd count hides the fade-in text, shows the scroll area and sets the `draw_off`
              // image; even count does the reverse with `draw_on`.
              if(teach_count%2!=0){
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
        // The new thread at once posts all the work back to the UI thread, so setting the text and
        // starting the animation both run on the main thread, as view calls require.
        new Thread(() -> runOnUiThread(() -> fadeInTextView
                .setTextString(
                        "1、弹钢琴的坐姿\n" +
                                "想要弹好钢琴，正确的坐姿是至关重要的。坐姿应以自然，端正，方便弹奏为原则，既不能过于僵硬，也不能过于松懈。\n" +
                                "①   座位的高低调节：座位的高低要根据弹奏者的身高来决定，身高高的学生座位可以适当放低一些，身高矮一些的学生座位尽量调高一点，保持学生的肘，前臂，手以及手与键盘保持一个相同的水平高度或略高于钢琴键盘。\n" +
                                "②   座位的远近调节：座位的远近需要根据学生的臂长来决定，臂长的学生尽量将座位离钢琴稍远一点，手臂稍短的学生应尽量把座位调近一些，要使弹奏者弹奏时胳膊可以自由移动。\n" +
                                "③   身体的重心调节：身体的重心要依靠臀部和脚尖支撑，弹奏时交的位置放在踏板附近，身体坐正，后背挺直，弹奏着坐凳子的前1/2，不要坐满整个凳子。\n" +
                                "2、弹钢琴的手势\n" +
                                " ①   手臂的姿势：大臂自然下垂，不要加紧，前臂与键盘平行或略高于键盘。\n" +
                                "②   手腕的姿势：腕部与键盘平行，不能低于键盘或者高于手掌，弹奏时要保持放松。\n" +
                                "③   手指的姿势：整个手部像握着一个球呈半圆形，手掌自然弯曲，手指的第一关节和第三关节姚绷直，且第三关节是整个手部的最高点，并且无名指和小拇指要站立。五个手指之间稍微松开些，在五度内每一个手指对应一个钢琴键。\n" +
                                "3、弹奏时的动作解析\n" +
                                "弹奏时，首先向上抬起手的肘部从而带动前臂再带动手腕（手臂抬起的高度接近身体肩膀的高度）和手掌，手臂放松，手掌自然下垂，手指自然弯曲，且不对手臂额外施加外力，让手臂自己落下，落的同时弹奏按键的手指要比其它的手指稍微伸长一些，对准要弹奏的音，落下后按在键上，指端站立好，掌关节不能塌陷，手腕与手基本保持一个水平高度，触键的手指只要能支撑着就可以了，不要用过多的外力，其它不按键的手指，只是放在键上，不再用力，不要碰响其它琴键，不要过高翘起，造成紧张，手仍然保持基本的手型，手指自然弯曲。这样，就完成了一个全臂断奏全部过程。"
                )
                .startFadeInAnimation()
                .setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    // Nothing runs when the fade-in animation finishes.
                    @Override
                    public void animationFinish() {

                    }
                }))).start();
    }
    /**
     * 显示statusbar
     *
     * @param colorChange true 文字黑色 ；false为白色
     */
    private void StatusColor(boolean colorChange) {

        // Acts only above API 23; on older levels the call changes nothing. Each branch replaces
        // all visibility flags, which clears the immersive flags set in `onCreate`.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            if (colorChange) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    private void refreshAd() {
        try {
            // Requests one ad with this activity as listener, so the result arrives in
            // `onADLoaded` or `onNoAD`. A `NumberFormatException` is swallowed, leaving no ad
            // shown.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    private ADSize getMyADSize() {
        // Full width, with the height following the ad's content.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    @Override
    public void onNoAD(AdError adError) {

    }
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Releases the previous ad before the field is overwritten, so a repeated load does not
        // keep two ad views alive.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        // Makes the container visible and empties it so it holds at most the one new ad.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first entry is used, matching the single ad asked for in `loadAD(1)`.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {


    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Only detaches the ad from the screen; the view stays in the field and is destroyed in
        // `onDestroy`.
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
        // Releases whatever ad view is still held when the screen goes away.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
    private String getPosId() {
        // Position id passed to the `NativeExpressAD` constructor in `refreshAd`.
        return "YOUR_NATIVE_POS_ID";
    }
}
