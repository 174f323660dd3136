/*
 * Shows a full-screen piano-tuning lesson with a native ad and a banner ad. onCreate hides the
 * system bars, inflates the layout, requests one native ad into the container view, shows the
 * banner, and then wires the views. Tapping the main area switches between a fade-in text view and
 * a scrolling text view. The text is typed in on the UI thread. The ad callbacks keep at most one
 * native ad view, and it is released on the next load or in onDestroy.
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

public class TeachsevenActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener{
    private RelativeLayout no_back,main_teach;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;
    private EncyclopediaAutoScrollView atuo_scollview;
    private ImageView img_text;
    /**
     * Starts at 0 and counts taps on main_teach; only its parity matters.
     */
    private int teach_count;
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Only ever set to false, so every loaded ad is added and rendered at once.
     */
    private boolean isPreloadVideo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive sticky plus the hide flags keep both status and navigation bars hidden; a
        // swipe shows them only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_teachseven);
        // Must be assigned before refreshAd, because onADLoaded reads container without a null
        // check.
        container = findViewById(R.id.container);
        isPreloadVideo=false;
        refreshAd();
        FrameLayout mBannerContainer = findViewById(R.id.express_container);
        BannerUtil bannerUtil=new BannerUtil();
        bannerUtil.Bannershow(this, mBannerContainer, "YOUR_BANNER_CODE_ID", 800, 60);
        initviewrun();
    }
    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach=findViewById(R.id.main_teach);
        re_teach_text=findViewById(R.id.re_teach_text);
        fadeInTextView=findViewById(R.id.fade_in_tv);
        atuo_scollview=findViewById(R.id.atuo_scollview);
        img_text=findViewById(R.id.img_text);
        // Configures the auto-scroll view to loop continuously; the numeric arguments are passed
        // through as the custom view expects.
        atuo_scollview.setAutoToScroll(true);
        atuo_scollview.setFirstTimeScroll(15000);
        atuo_scollview.setScrollRate(20);
        atuo_scollview.setScrollLoop(true);
        /**
         * 返回
         */
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 切换效果
         */
        main_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Odd counts show the scrolling text with draw_off, and even counts show the
                // fade-in text with draw_on. So tap 1 shows the scroll view and tap 2 restores the
                // fade-in view. If the count ever wraps past Integer.MAX_VALUE (odd) to MIN_VALUE
                // (even), the alternation still holds, because a negative odd % 2 is -1, not 0.
                teach_count++;
                if(teach_count%2!=0){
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
    /**
     * 画出文字
     */
    private void displayText(){
        // The worker thread only posts to the UI thread, so setTextString and the animation run on
        // the main thread as view calls must.
        new Thread(() -> {
            runOnUiThread(() -> {
                fadeInTextView.setTextString("1、钢琴的调音\n" +
                        "1、钢琴调音先从中音组的A音开始，并用A音440HZ的调音器或标准音叉进行调音。A音调好后开始向八度扩展。\n" +
                        "2、中音组调好后，再调低音组。低音组的调音方法和中音组一样，以中音组为标准，用八度按半音阶。\n" +
                        "3、八度音调准后，再向五度、四度音进展。\n" +
                        "4、最后调高音组即可。\n" +
                        "5、给钢琴调音，一般可借助耳朵去听琴的音色来调。钢琴调音常用的音程是同度、八度、四度和五度，可以靠听拍音来判断音程是否准确。除了靠耳朵听音，还需要知道钢琴的构造。钢琴分出高音区、中音区、低音区。高音区一个音对应有三根琴弦，中音区有两根，低音区有一根，一般调音师会把中高音区的同一个音的一根弦先调出来。\n" +
                        " 6、另外，钢琴调音也可以借助调音器来代替耳朵来听琴的音色。出厂的钢琴一般都用调音器来校音，到最后整音时再靠人耳来调整。\n" +
                        "特别注意：\n" +
                        "钢琴的调音技巧性非常强，还是需要专业知识的，操作不当可能或损坏钢琴，所以不建议初学者自己扳调音器给钢琴调音。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {

                    // No action is taken when the fade-in finishes.
                    @Override
                    public void animationFinish() {
                    }
                });

            });
        }).start();
    }

    /**
     * 动态调状态栏的颜色
     *
     * @param isBlack true 变成黑色字体
     */

    private void StatusColor(boolean isBlack) {

        // Applies only above API level M. Each call replaces the whole visibility flag set, so it
        // would drop the immersive flags set in onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //判断是否需要黑色字体
            if (isBlack) {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    /**
     * 加载广点通原生模板广告
     */
    private void refreshAd() {
        try {
            // This activity passes itself as the listener, so results arrive in onADLoaded or
            // onNoAD.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            // Requests a single ad; onADLoaded reads only the first element.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException exception) {
            // A NumberFormatException leaves nativeExpressAD without a load, and no native ad is
            // shown.
            return;
        }
    }
    private ADSize getMyADSize() {
        // The ad fills the parent's width and gets its height from its own content.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }
    private String getPosId() {
        return "YOUR_POS_ID";
    }
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Releases the previously shown ad before replacing it, so a reload does not leak the old
        // view.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Clearing the container keeps exactly one ad view in it.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Relies on the list holding at least one view, which the single-ad request in refreshAd
        // expects.
        nativeExpressADView = list.get(0);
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
        // Removes the ad from the screen but keeps the reference. The view is destroyed later,
        // either in onDestroy or when the next ad loads.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last ad view held by this activity, which may be null if no ad ever loaded.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
