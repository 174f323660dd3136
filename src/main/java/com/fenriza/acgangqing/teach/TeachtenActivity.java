/*
 * Shows a full-screen piano lesson that reveals a fixed tutorial text character by character, lets
 * the user switch between that animated text and a scrolling text view, and shows a banner plus
 * one native express ad. onCreate sets the immersive window flags and layout, requests the native
 * ad through refreshAd, starts the banner through BannerUtil, and then wires the views in
 * initviewrun, which ends by starting the text animation. The ad SDK calls back into this activity
 * as its listener. onADLoaded swaps the new ad view into container, and nativeExpressADView keeps
 * the current ad so it can be destroyed when replaced or when the activity ends.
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

public class TeachtenActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    private RelativeLayout no_back;
    private RelativeLayout main_teach;
    private ImageView img_text;

    private FadeInTextView fadeInTextView;
    private ScrollView re_teach_text;
    private EncyclopediaAutoScrollView atuo_scollview;

    /**
     * Counts taps on main_teach and starts at 0. Whether it is odd or even decides which text view
     * is shown.
     */
    private int teach_count;


    private ViewGroup container;
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    /**
     * While false, onADLoaded attaches and renders the ad at once. onCreate sets it to false, and
     * the shown code never changes it.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars and lays content out beneath them. IMMERSIVE_STICKY
        // lets a swipe reveal the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachten);

        // container must be assigned before refreshAd, because onADLoaded and onADClosed read it
        // once the ad arrives.
        container = findViewById(R.id.container);
        isPreloadVideo = false;

        refreshAd();
        FrameLayout fl_banner = findViewById(R.id.express_container);
        BannerUtil bannerUtil = new BannerUtil();
        bannerUtil.Bannershow(this,fl_banner,"YOUR_BANNER_ID",800,60);


        initviewrun();

    }

    private void initviewrun() {

        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);
        // Sets up the auto-scrolling view with auto scroll on, the values 15000 and 20, and
        // looping enabled.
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
                teach_count += 1;
                // For example, the first tap makes the count 1 (odd), which hides the animated
                // text, shows the scroll view and sets draw_off. The second tap makes it 2, which
                // restores the animated text and sets draw_on.
                if(teach_count%2 != 0){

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

    /**
     * 设置逐字显示的文本
     */
    private void displayText() {
        final String text = "1、练习钢琴曲《小星星》简谱\n" +
                "①  首先找到钢琴的中央C，“C”始终是两个黑色键左边的白色键，中央C键是离键盘中心最近的C键。把拇指放在C键上方。按照简谱和节奏连续敲击两下C键（即：1键），紧接着敲击5,5,6,6,5键，即：G，G，A，A，G。完成小星星的第一句弹奏练习。\n" +
                "②  依照前一步骤，弹奏第二句音符“FF EE DD C”。\n" +
                "③   接着演奏下一部分。把你的小指放在G上面，无名指高于F，中指高于E，食指放在D键上。\n" +
                "④   接着演奏下一部分。弹奏音符：GG FF EE D。\n" +
                "⑤   重复弹奏一遍第一二句简谱后，完成这首歌。如果需要，可以在你按下键的同时唱歌，这样你就能更好地了解节奏。\n" +
                "2、练习钢琴曲《小星星》五线谱\n" +
                "根绝之前讲解过的钢琴五线谱的知识，对照五线谱，练习钢琴曲《小星星》。\n" +
                "3、练习钢琴曲《小星星》（节选）和弦\n" +
                "①   结合和弦的知识，左右手同时放在钢琴键盘相对应的位置，做好准备弹奏动作。\n" +
                "②   左手找到小字一组1,3,5键，结合三和弦的弹奏指法，右手开始弹奏小字组“CC GG AA G”。\n" +
                "③   依次连续弹奏后面的音符，即可完成《小星星》的钢琴和弦弹奏。";

        // The worker thread only posts back to the UI thread, so every view call here still runs
        // on the main thread. The finish listener is empty, so nothing follows the animation.
        new Thread(() -> {
                runOnUiThread(() -> fadeInTextView.setTextString(text)
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                            @Override
                            public void animationFinish() {
                            }
                        }));
        }).start();
    }



    /**
     * Acts only on API levels above 23. setSystemUiVisibility replaces the whole flag set, so
     * either branch also drops the immersive flags set in onCreate.
     */
    private void StatusColor(boolean isBlack) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //高于 Android 6.0 时设置状态栏字体色
            if (isBlack) {
                //状态栏深色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //恢复默认状态栏
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 刷新广告
     *
     */
    private void refreshAd() {
        try {
            // The activity serves as both the context and the listener. loadAD(1) asks for one ad,
            // which is why onADLoaded reads only index 0.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);  // 传入Activity
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * 模板广告的尺寸
     *
     */
    private ADSize getMyADSize() {
        // Fills the full width and lets the ad decide its own height.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    /**
     * 拉取广告成功的回调
     * List<NativeExpressADView> 拉取到的广告
     *
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeExpressADView != null) {
            // Frees the previous ad before the field is overwritten, so it does not linger once
            // the reference is gone.
            nativeExpressADView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        // Clears old children so the container holds exactly the newly loaded ad.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        nativeExpressADView = adList.get(0);

        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    // NativeExpressADView 渲染失败
    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    // NativeExpressADView 渲染成功
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override //错误报告
    public void onNoAD(AdError adError) {
    }

    @Override  //关闭
    public void onADClosed(NativeExpressADView adView) {
        // Closing only detaches the view. The ad object stays in nativeExpressADView until the
        // next load or onDestroy destroys it.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override  //展露广告
    public void onADExposure(NativeExpressADView adView) {
    }

    @Override  //点击广告
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override  //离开应用
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override  //摧毁广告
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last shown ad's resources when the activity ends.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * POSID
     *
     */
    private String getPosId() {
        // The position id that refreshAd passes to the NativeExpressAD constructor.
        return "YOUR_NATIVE_POS_ID";
    }



}
