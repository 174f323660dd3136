/*
 * Shows a full-screen piano notation lesson with a native express ad and a banner ad. onCreate
 * hides the system bars, inflates the layout, requests one native ad, shows a banner in
 * express_container, and then wires the lesson views through initviewrun. The lesson text fades in
 * through FadeInTextView, and tapping main_teach switches between that view and a scrollable text
 * view. The NativeExpressAD callbacks place the loaded ad view in container, and onDestroy
 * releases the ad view that is currently held.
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

/**
 * The activity is passed as the listener in refreshAd, so it receives every callback for the
 * native ad load.
 */
public class TeachsixActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    private EncyclopediaAutoScrollView atuo_scollview;
    private ViewGroup container;
    /**
     * When this is true, onADLoaded keeps the new ad view without adding or rendering it; onCreate
     * sets it to false before the load starts.
     */
    private boolean isPreloadVideo;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private RelativeLayout no_back;
    private ImageView img_text;
    private RelativeLayout main_teach;
    /**
     * Counts taps on main_teach, and its parity picks the visible text view. It starts at 0, so
     * tap 1 (odd) shows the scroll view and tap 2 (even) shows the fade-in view again. After
     * overflow the count turns negative, but an odd negative number gives -1 % 2, which is still
     * nonzero, so the alternation holds.
     */
    private int teach_count;
    private ScrollView re_teach_text;
    private FadeInTextView fadeInTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏底部虚拟按键
        View decorView = getWindow().getDecorView();
        // These flags hide both the navigation bar and the status bar; the sticky immersive flag
        // lets a swipe bring the bars back only briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);
        //隐藏顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_teachsix);
        container = findViewById(R.id.container);
        // This is set before refreshAd so that the ad loaded by that call is attached and
        // rendered.
        isPreloadVideo = false;
        refreshAd();
        FrameLayout express_container = findViewById(R.id.express_container);
        BannerUtil bannerUtil = new BannerUtil();
        bannerUtil.Bannershow(TeachsixActivity.this, express_container, "YOUR_BANNER_POS_ID", 800, 60);
        // initviewrun runs after setContentView because it looks up views in this layout.
        initviewrun();

    }

    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        main_teach = findViewById(R.id.main_teach);
        re_teach_text = findViewById(R.id.re_teach_text);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        img_text = findViewById(R.id.img_text);
        atuo_scollview.setAutoToScroll(true);
        // 15 * 1000 gives 15000 as the first-scroll value passed to the auto-scroll view.
        atuo_scollview.setFirstTimeScroll(15 * 1000);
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
                // The odd taps show re_teach_text with the draw_off image, and the even taps
                // return to the fade-in view with draw_on.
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


        displayText();
    }


    private void displayText() {
        // The new thread only posts work back to the UI thread, because the text and its animation
        // must be set on the main thread. The text is set first, and then the fade-in animation is
        // started on it.
        new Thread(() -> runOnUiThread(() -> fadeInTextView.setTextString("1、钢琴简谱\n" +
                "①    简谱的表示符号：由阿拉伯数字0到7组成。0代表的是音的休止符，即停顿符。1到7分别对应的是do、re、mi、fa、sol、la、si。\n" +
                "②   简谱的升降音区：ⅰ，数字上加点，表示升高音组，加两点，表示升高两个音组。同理，数字下面加点表示降低音组，数字下面加一个点表示降低一个音组，数字下面加两个点表示降低两个音组。\n" +
                "③   简谱的节奏：如图所示：（1）、数字后加三条横杠，代表全音符，节奏缓慢。（2）、数字后加一条横杠，代表二分音符，弹奏速度是四分音符的二分之一倍。（3）、数字不加任何下划线，代表四分音符，节奏正常。（4）、数字加一条下划线，代表八分音符，弹奏速度是四分音符的一倍。（5）、数字加两条下划线，代表十六分音符，弹奏速度是四分音符的两倍。（6）、数字加三条下划线，代表三十二分音符，弹奏速度是四分音符的三倍。（7）、数字加四条下划线，代表六十四分音符，弹奏速度是四分音符的四倍。\n" +
                "④   简谱的延音符：数字上方的弧线表示连音线，代表了从一个音一直延续到下一个音。\n" +
                "2、钢琴五线谱\n" +
                " ①   五线谱的定义：五线谱，顾名思义是由五条线组成的。由五条平行的“横线”和四条平行的“间”组成的,它们的顺序是由下往上数的。最下面第一条线叫做“第一线”，往上数第二条线叫“第二线”，再往上数是“第三线”、“第四线”，最上面一条线是“第五线”。而“线”与“线”之间的地方叫做“间”,这些间也是自下往上数的。同“线”一样,最下面的一间叫做“第一间”,往上数是第二间、第三间、第四间。如图所示：\n" +
                "②   为了记录更高的音或更低的音，而线不够用，有时需在五线谱的上方或下方临时加短横线。加在五线谱上方的短横线（或间）自下往上数分别为：上加一线、上加二线....等等；上加一间、上加二间....等等。加在五线谱下方的短横线（或间）自上往下数分别为：下加一线、下加二线...；下加一间、下加二间...。\n" +
                "③   谱号的分类：（1）“G”谱号，当G谱号在五线谱的第二线上时，称高音谱号；（2）“F”谱号，当F谱号记在五线谱的第四线时，称低音谱号；（3）“C”谱号，当C谱号记在五线谱的第三线时，称中音谱号。\n" +
                "④   五线谱表的分类：即高音谱表(用G谱号)、低音谱表（用F谱号）、女高音谱表、中音谱表、下中音谱表（后3种用C谱号），一般常用的就是高音谱表和低音谱表。\n" +
                "⑤    五线谱的音符包括三个组成部分，即符头、符干和符尾。\n" +
                "⑥   五线谱一般分类为：（1）总谱，记载合奏或合唱的乐谱，由许多单行谱联合组成。（2）分谱，分别记载每种乐器或每个声部的乐谱。（3）大谱表，由高音谱表与低音谱表联合组成，用于钢琴、管风琴、竖琴及混声合唱等。\n" +
                "①   升记号（#）：表示将基本音级的音高升高半音。\n" +
                "③   重升记号（※）：表示将基本音级的音高升高两个半音（一个全音）。\n" +
                "④   重降记号（bb）：表示将基本音级的音高降低两个半音（一个全音）。\n" +
                "⑤   还原记号（）：表示把已经升高或降低的音还原。")
                .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {

                    }
                }))).start();
    }


    private void StatusColor(boolean color) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (color) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }

    }

    private void refreshAd() {
        try {
            // The activity is the listener, so the results arrive in onADLoaded or onNoAD. If a
            // NumberFormatException is thrown here, no ad is requested and container keeps its
            // layout state.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), TeachsixActivity.this);
            // Only one ad is requested, which is why onADLoaded reads just the first element of
            // the list.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }

    }

    private ADSize getMyADSize() {
        // The ad fills the container width, and its height follows the ad content.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The previous ad view is destroyed before it is replaced, so at most one ad view is held
        // in the field.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Any old children are cleared so that container holds only the new ad view.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        //拉取到广告
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            // The ad is rendered after it is attached; the result arrives in onRenderSuccess or
            // onRenderFail.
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
        //关闭广告回收广告位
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
        // Earlier ad views were destroyed in onADLoaded, so only the current one needs releasing
        // here.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    private String getPosId() {
        // This ad position id is passed to the NativeExpressAD constructor in refreshAd.
        return "YOUR_NATIVE_POS_ID";
    }
}
