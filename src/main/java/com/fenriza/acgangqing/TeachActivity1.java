/*
 * Shows one guzheng lesson page in full screen and places a native express ad beneath it. onCreate
 * hides the system bars, keeps the screen on, and reads an integer "position" from the launching
 * Intent. It then sets up the auto-scrolling box and calls initviewrun, which wires the back
 * button and lets displayText fill the title and the fading text for that lesson. refreshAd then
 * asks for one ad, and the activity is its own listener for the ad callbacks. The current ad view
 * lives in nativeExpressADView, which onADLoaded, onADClosed and onDestroy all act on, so each ad
 * is destroyed when it is replaced or when the page closes.
 */
package com.fenriza.acgangqing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fenriza.acgangqing.util.EncyclopediaAutoScrollView;
import com.fenriza.acgangqing.util.FadeInTextView;

import java.util.List;

/**
 * Implements NativeExpressADListener itself, so every ad event for this page comes back to the
 * override methods below rather than to a separate listener object.
 */
public class TeachActivity1 extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    //返回
    private RelativeLayout no_back;
    //接受传过来的数据
    private int position;
    //盒子--控件
    private EncyclopediaAutoScrollView atuo_scollview;
    //我们需要显示的文字内容
    private FadeInTextView fadeInTextView;
    //标题
    private TextView teach_tv_title;
    //广告
    private ViewGroup container;
    /**
     * The ad view now shown in container. It is kept so onADLoaded can destroy it before a
     * replacement arrives, and so onDestroy can release it when the page closes.
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * Held in a field so the loader stays referenced while the load call runs asynchronously after
     * refreshAd returns.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Controls whether onADLoaded attaches and renders the ad at once. The shown code only assigns
     * it false, in onCreate, so a loaded ad is always added and rendered straight away.
     */
    private boolean isPreloadVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //当Activity程序处于前台时，不进入休眠状态，保持屏幕常亮。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //把下面的虚拟按键隐藏了，并且无论如何点击，都不会出现
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        //隐藏手机上方状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before every findViewById call below and in initviewrun. Without the inflated
        // layout those lookups return null, and the later setText calls would throw.
        setContentView(R.layout.activity_teach1);
        //接受传过来的数据
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, so a caller that passes nothing gets the
        // first lesson. For example, an Intent with no "position" extra gives position 0, and the
        // title becomes the first-lesson title.
        position = intent.getIntExtra("position", 0);
        // Logs the chosen index under the tag "position=" so the lesson that was opened can be
        // checked in logcat.
        Log.i("position=", position + "");

        // The ad host. Its visibility and its children are managed only by the ad callbacks.
        container = findViewById(R.id.container);
        fadeInTextView = findViewById(R.id.fade_in_tv);
        atuo_scollview = findViewById(R.id.atuo_scollview);
        teach_tv_title = findViewById(R.id.teach_tv_title);
        //是否滚动布局
        atuo_scollview.setAutoToScroll(true);
        // 头次滚动等待时间
        atuo_scollview.setFirstTimeScroll(5000);
        //滚动等待时间
        atuo_scollview.setScrollRate(50);
        //是否循环滚动
        atuo_scollview.setScrollLoop(true);
        // initviewrun must run after the views are found, since displayText writes to
        // teach_tv_title and fadeInTextView.
        initviewrun();
        // Reset before refreshAd so that the first onADLoaded callback sees false and shows the ad
        // immediately.
        isPreloadVideo = false;
        // Started last, after the lesson content is queued. The load finishes asynchronously, and
        // its result arrives through onADLoaded or onNoAD.
        refreshAd();
    }

   // 自定义的方法 把我们需要的文字填充进去
    private void initviewrun() {
        no_back = findViewById(R.id.no_back);
        // Tapping the back area only finishes this activity, which returns the user to whichever
        // screen started it.
        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after no_back is wired. It depends on the view fields that onCreate filled just
        // before calling this method.
        displayText();
    }

    private void displayText() {
        // The worker thread does nothing except hand a runnable to runOnUiThread. Because the call
        // comes from a non-UI thread, the runnable is posted to the main queue. All setText and
        // animation calls therefore still run on the main thread, after onCreate has returned.
        new Thread(() -> runOnUiThread(() -> {
            // Checks position against 0 through 12 in order. An index outside that range matches
            // no branch, so the title and the fading text keep whatever the layout gives them.
            if (position == 0) {
                teach_tv_title.setText("认识古筝");
                // Each branch follows the same chain. setTextString returns the FadeInTextView,
                // startFadeInAnimation returns an object that takes setTextAnimationListener, and
                // so the text is set, animated and given a listener in one expression.
                fadeInTextView.setTextString("古筝的基本构造：\n" +
                        "筝首、调音盒、前岳山、琴码、面板、 琴弦、后岳山、穿弦孔、侧板、筝尾。\n" +
                        "筝首 : 它的作用是固定琴弦首部。\n" +
                        "调音盒 : 它的作用是修正、调整古筝音色。\n" +
                        "前岳山 : 它的作用是承载琴弦的前端。\n" +
                        "琴码 : 它的作用是筝弦和面板的传振支柱。\n" +
                        "面板 : 它的作用是承载古筝的基本构造器件。\n" +
                        "后岳山 : 它的作用是承载琴弦的后端。\n" +
                        "穿弦孔 : 它的作用是穿过琴弦固定琴弦。\n" +
                        "侧板 : 又名筝边，分为内古筝边、外古筝边。\n" +
                        "筝尾 : 它的作用是固定琴弦尾部。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    // Left empty in every branch, so nothing happens when the fade-in completes.
                    // The auto-scroll that was set up in onCreate runs on its own timing.
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 1) {
                teach_tv_title.setText("古筝的摆放");
                fadeInTextView.setTextString("古筝琴架：\n" +
                        "古筝的琴架大致可以分为两种：一种是连体式琴架。一种是分体式琴架。其中分体式琴架最为常用。\n" +
                        "摆放位置：\n" +
                        "琴架摆放时要注意高低之分，高的一方放置在前岳山位置，低的一方放置在后岳山位置。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 2) {
                teach_tv_title.setText("义甲选择与佩戴");
                fadeInTextView.setTextString("选择义甲 ：\n" +
                        "选择使用玳瑁材质的义甲。\n" +
                        "义甲佩戴：\n" +
                        "1、右手大指义甲的佩戴方法：\n" +
                        "预先剪好八截胶布，长度大约能缠绕手指两圈半到三圈，放在一边备用。\n" +
                        "1）将剪好的胶布贴在义甲的背面，上方留出一小截胶布（长度以能缠绕大指半圈为宜。）\n" +
                        "2）用右手捏住义甲，尖的一端位于左下方，先缠短的一截胶布，固定好后，再缠长的一截。松紧要适宜，不能太松，也不要过紧。\n" +
                        "2、右手食指、中指、无名指义甲的佩戴方法：\n" +
                        "1）贴胶布的方法和大指一样；将胶布贴在义甲的背面，上方留出一小截胶布；\n" +
                        "2）食指、中指、无名指的义甲顺着手指的方向佩戴。先缠短的一截胶布，固定好后，再缠长的一截。左手义甲的佩戴方法与右手相同。需要注意的是左手大指义甲的佩戴方向。\n" +
                        "附 ：假指甲如果两面都是平面，则无所谓反正；如有一面是弧形，则需将凹面贴着指肚。胶布应缠在手指第一关节的中部，紧贴指肚，避免胶布粘在第一关节活动处，影响手指灵活，胶布缠绕手指2-3圈。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 3) {
                teach_tv_title.setText("古筝演奏姿势");
                fadeInTextView.setTextString("古筝的坐姿：\n" +
                        "1）选择一张高矮合适的凳子，要求弹奏着坐在凳子上时，弹奏着的腰部应与筝面平行。\n" +
                        "2）身体坐正，后背挺直，弹奏着坐凳子的前1/2，不要坐满整个凳子。\n" +
                        "3）第一个琴码对准自己的身体的中心，身体离古筝约1到2拳头的距离。\n" +
                        "附 : 儿童脚够不着地时，可用一个小凳子垫在脚下，双脚一定要踩实。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 4) {
                teach_tv_title.setText("古筝琴弦分辨");
                // Holds the longest text of the set; for long text like this the auto-scroll box
                // must move the page so that every line can be read.
                fadeInTextView.setTextString("分辨琴弦：\n" +
                        "1、现在常用的古筝共有21根琴弦，初学时一般以D调定弦，弦序是按照中国传统的五音调式音阶“官、商、角、徽、羽”循环排列的，对应简谱上的“1 2 3  5  6”或do、re、mi、sol、la 。\n" +
                        "2、建议大家在辨认各音区琴弦时，可先找出有代表性的绿弦，再推及其他琴弦。比如中音区，我们先找到中音5，然后向后退一根琴弦即为中音6，那么从6开始按顺序下行的音阶也就很快找到了，6、5、3、2、1，反过来就是1、2、3、5、6。\n" +
                        "3、弦号：靠近内侧板的是1号弦，靠近外侧板的21号弦，由内向外依次是1、2、3 . . .19、20、21，以这样的顺序排列在筝面。 \n" +
                        "4、弦号越小弦越细越容易断、弦号越大弦越粗也结实。\n" +
                        "5、弦色：弦的颜色分为白色和绿色两种。白色有17根、绿色有4根，绿色主要用来认弦、识别音区。绿色的四根分别是3、8、13、18号弦。表示方法都是5 或 sol。  \n" +
                        "分辨音区：古筝分为五个音区，分别为：\n" +
                        "（1）倍低音区（21、20、19、18、17号弦） 表示方法：1、2、3、5、6（下加两个点）。\n" +
                        "（2）低音区（16、15、14、13、12号弦） 表示方法：1、2、3、5、6（下加一个点）。\n" +
                        "（3）中音区（11、10、9、8、7号弦）表示方法：1、2、3、5、6。\n" +
                        "（4）高音区（6、5、4、3、2号弦）表示方法：1、2、3、5、6（上加一个点）。\n" +
                        "（5）倍高音区（1号弦）表示方法：1（上加两个点）。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 5) {
                teach_tv_title.setText("古筝调音");
                fadeInTextView.setTextString("调音方法：\n" +
                        "现在常用的古筝共有21跟琴弦，初学时一般以D调定弦，而古筝调音需要借助调音器，调音器是一种乐器辅助工具，主要指电子调音器，用于各种弦乐器的调音，包括吉他调音器，贝斯调音器，小提琴调音器，大提琴调音器，古筝调音器，尤克里里调音器等。\n" +
                        "调音器的使用：\n" +
                        "1、把调音器的电池上好，长按中间的开关，打开调音器。\n" +
                        "2、按开关键把屏幕左下角的字换成自动，接着按M/T键把屏幕右下角的字换成古筝D，按上三角符号和下三角符号把左上角的数字换成=440即可。\n" +
                        "3、把夹子的一头插入调音器右边的输入孔里。\n" +
                        "4、把夹子夹到要调的那条弦的附件上，以便尽可能获取到古筝弦音。\n" +
                        "5、用古筝指甲拨要调的那条弦，然后看调音器屏幕上的数字，如果显示的数字比你调的弦大就说明太松了，反之，如果数字比你调的弦的数字小就说明太紧了，然后用调音扳手重新调整。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 6) {
                teach_tv_title.setText("古筝指法");
                fadeInTextView.setTextString("右手指法：分为单指指法、组合指法\n" +
                        "1、单指指法：\n" +
                        "① 托，演奏时大指向外拨弦，即向低音的方向拨弦。托的动作，是通过肩、臂、手及假指甲自然巧妙而协调一致的运动。\n" +
                        "② 抹，演奏时食指向里拨弦。抹常用于配合大指或大、中二指的演奏，也用单音或上行音阶的拨弦。 \n" +
                        "③ 勾，演奏时中指向里弹弦。\n" +
                        "④ 劈，演奏时大指向里拨弦，指的是向高音的方向拨弦。劈的动作仍以大指连接手掌根部的关节为基点，略偏斜上方角度拨弦。\n" +
                        "⑤ 挑，演奏时食指向外拨弦。食指向外拨弦有两种方法：一种是大指依附在食指第一关节上，借助大指的辅助力量，以腕带指进行拨弦；另一种是食指依靠自己第一、第二关节的拨动。 \n" +
                        "2、组合指法：\n" +
                        "即用两个以上单指指法配合拨弦的方法。在组合指法中还可分为撮类指法、摇类指法和其它组合指法。\n" +
                        "左手指法：分为吟按指法、拨弹指法\n" +
                        "1、左手吟按指法：\n" +
                        "是古筝最富有特色的指法。古代弹筝有只用吟按指法不用左手拨弹的。在筝曲中，表现出的细腻、委婉的情趣，与左手技法的巧妙运用有着十分密切的关系。\n" +
                        "2、双手配合拨弦指法：\n" +
                        "① 抹：左右手用抹的指法快速交替拨弦。拨弦的顺序，一般是先右手后左手。轮抹常用于演奏连续的十六分音符，表现跳跃或急促的情绪。\n" +
                        "② 这是一组双手配合拨弦的综合指法。共有四次拨弦的动作：第一右手用三勾；第二左手用抹；第三右手用抹；第四左手用抹。三勾轮抹常用于情绪热烈的乐曲中。\n" +
                        "③ 撮：左右手用撮的指法交替拨弦。拨弦的顺序，一般是先右手后左手。轮撮常用于连续快速八度和音的演奏。\n" +
                        "④ 琶音：用双手配合弹奏琶音，演奏分解和弦，取得如流水效果。\n" +
                        "⑤ 左右手交替进行柱外刮奏。它常用左手来拨奏，有时也用右手或左右手交替拨奏。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 7) {
                teach_tv_title.setText("勾、抹、托");
                fadeInTextView.setTextString("1、勾指法：\n" +
                        "①  中指向里拨弦。\n" +
                        "②  第一、二关节始终不弯曲，保持自然放松状态。\n" +
                        "③  勾弦，触弦角度，应以弹弦为基础。\n" +
                        "2、抹指法：\n" +
                        "①  食指向里拨弦。配合大指或大中二指的演奏。\n" +
                        "②  单独使用抹时，常用大关节向斜下方拨弦。\n" +
                        "③  抹与其它手指配合拨弦时，则采用手指的第二、三关节弯曲略斜上方拨弦。\n" +
                        "3、托指法：\n" +
                        "① 弹奏时大指向外拨弦（向低音的方向拨弦）。用力自然，向斜下方拨弦。\n" +
                        "② 连续托指称为“连托”。两种指法：指不离弦连续托指，或者每弹完一音手指起来后再弹,即：跳弹。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 8) {
                teach_tv_title.setText("撮");
                fadeInTextView.setTextString("1、小撮：\n" +
                        "小撮的音符号：└\n" +
                        "手型：举例：大指放在中音6上，食指放在中音3上（隔一根弦），同时弹奏。\n" +
                        "动作要点：弹奏小撮指法时，大指一定要与食指相对用力。\n" +
                        "2、大撮：\n" +
                        "大撮的音符号：└⌒\n" +
                        "手型：举例：大指放在高音3上，中指放在中音3上，同时弹奏。\n" +
                        "动作要点：弹奏大撮指法时，大指一定要与食指相对用力。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 9) {
                teach_tv_title.setText("颤音");
                fadeInTextView.setTextString("1、认识颤音：\n" +
                        "颤音分为轻颤和重颤，也是揉弦的一种。弹奏时是右手先弹本音，左手紧跟着按弦再放弦再按弦再放弦。一般情况：按二三次放一次。\n" +
                        "2、颤音符号：\n" +
                        "颤音的音符号：~\n" +
                        "3、颤音指法技巧：\n" +
                        "右手先弹音：先用右手三指并拢拔弦，中指稍用力弹音，左手紧接着颤动。\n" +
                        "左手上下颤动：左手食指、中指、无名指三个手指自然并拢放在筝码左边弦的中间位子，中指稍用力，当右手拔弦完成时，左手开始按压琴弦。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 10) {
                teach_tv_title.setText("琶音");
                fadeInTextView.setTextString("1、认识琶音：\n" +
                        "琶音：将和弦音按照由低到高或由高到低的顺序依次弹奏出来即为琶音。\n" +
                        "2、琶音的分类：\n" +
                        "短琶音：八度或八度以内的琶音。\n" +
                        "长琶音：超过八度需要通过转指来完成的琶音。\n" +
                        "3、琶音符号：\n" +
                        "琶音的音符号：§ \n" +
                        "4、琶音指法技巧：\n" +
                        "单手琶音：用除去小指以外的四指由下而上或由上而下的琴弦顺序弹奏。\n" +
                        "双手琶音：左手使用大指、食指、中指、无名指、弹奏，右手用食指、中指、大指七个音依次顺序弹奏。 ")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 11) {
                teach_tv_title.setText("按音");
                fadeInTextView.setTextString("1、按音技巧：\n" +
                        "①    按音：顾名思义，就是按下琴弦发音。弹奏古筝时，左手按下琴弦后，使右手的同一根弦绷紧，从而使右手弹奏的琴音升高。\n" +
                        "②    按音的琴弦音高分为：升高一个半音、升高一个全音、升高三个半音、 微分音。\n" +
                        "③    按音的音准和音色取决于左手按弦的位置和深度，另外也与右手弹弦的动作有关。\n" +
                        "2、按音弹法：\n" +
                        "（1）、先按音后弹奏\n" +
                        "左手先按音，右手再去弹。当右手弹完后，左手再放弦。此弹法适用于古筝曲速较慢的。\n" +
                        "（2）、消音法\n" +
                        "弹奏按音前，先用右手义甲触弦消音。停靠在弦上不弹，当左手按音后，右手再弹。当右手弹完按音后，右手义甲触弦消除余音，左手再离开琴弦。\n" +
                        "（3）、左右手同步法 \n" +
                        "左右手同步，顾名思义，左右手同时进行。即：左手即不提前去按音，右手也不触弦消音。而是当右手弹弦的瞬间，左手快速按音。 ")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    @Override
                    public void animationFinish() {
                    }
                });
            } else if (position == 12) {
                teach_tv_title.setText("摇指");
                fadeInTextView.setTextString("摇指技巧：\n" +
                        "①  弹奏摇指时，小指要不需太用力靠在古筝岳山旁，大拇指稍用力。\n" +
                        "②  弹奏摇指时，多利用手指的惯性。\n" +
                        "③  在弹奏摇指时，尽量要用手腕摆动惯性弹奏。\n" +
                        "④  在弹奏摇指时，手腕自然放松。\n" +
                        "⑤  在弹奏摇指时，保持义甲的正面且与琴弦保持平行触弦。\n" +
                        "2、摇指弹法：\n" +
                        "（1）支腕摇\n" +
                        "食指轻压大拇指，手掌根部轻压在前岳山下的筝头处作为支点，以手腕为轴心带动手指开始弹奏。\n" +
                        "（2）扎桩摇 \n" +
                        "与支腕摇基本一致，不同的是，以小指作为支点，放在前梁底部开始弹奏。\n" +
                        "（3）悬腕摇 \n" +
                        "与前面两种指法不同，悬腕摇不需要任何支点，完全靠手腕的控制和力量来完成摇指。")
                        .startFadeInAnimation().setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
                    // Position 12 is the last index handled. Any larger index, or a negative one,
                    // falls through every branch and shows no lesson text.
                    @Override
                    public void animationFinish() {
                    }
                });
            }
        })).start();
    }

    //状态栏设置
    private void StatusColor(boolean isBlack) {
        // Runs only on API levels strictly above M. On M itself and anything lower the method does
        // nothing. setSystemUiVisibility replaces the whole flag set, so either branch also drops
        // the fullscreen and hide-navigation flags that onCreate applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // True asks for dark status-bar icons through the light-status-bar flag. False passes
            // 0, which clears every system UI flag.
            if (isBlack) {
                //深色状态栏图标
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {
                //恢复默认
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Creates a new loader on each call, passes this activity as the listener, and requests ads
     * from it.
     */
    private void refreshAd() {
        try {
            // getMyADSize asks for full width with automatic height, and getPosId supplies the
            // placement id. If the constructor throws NumberFormatException, the catch below
            // ignores it, so no load starts and container stays as the layout left it.
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            // 加载一条广告
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }

    // 广告尺寸：宽度撑满，高度自适应
    private ADSize getMyADSize() {
        // 應用開發者可以根據實際情況自行選擇Size
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    /**
     * Swaps in the newly loaded ad. It releases the old one, makes the container visible, empties
     * it, and then attaches and renders the first ad in the list.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Destroys the previous ad before the field is overwritten on the next line, so an earlier
        // ad is not left alive after it is no longer referenced.
        if (nativeExpressADView != null) {
            //不為空，就摧毀廣告
            nativeExpressADView.destroy();
        }
        // 广告容器不可见时设为可见
        if (container.getVisibility() != View.VISIBLE) {
            // The layout or an earlier close may have hidden the host. Showing it here ensures the
            // new ad can be seen.
            container.setVisibility(View.VISIBLE);
        }
        // 判断了旧的广告有没有移除，如果有的话，让开始清空
        if (container.getChildCount() > 0) {
            // Clears any old child so that the container holds at most one ad after this callback
            // runs.
            container.removeAllViews();
        }
        // Takes index 0 because loadAD(1) asked for a single ad. The code expects the list to hold
        // at least one element.
        nativeExpressADView = adList.get(0);
        if (!isPreloadVideo) {
            // The view is added to the container first and rendered next. The outcome of render is
            // reported to onRenderSuccess or onRenderFail.
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    /**
     * No action once rendering succeeds, because the view is already inside container.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    /**
     * No action on render failure, so the unrendered view stays in the container and the container
     * stays visible.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Exposure events are accepted but ignored.
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Clicks are accepted but ignored.
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Removes the closed ad from the layout but does not destroy it. The field still points to it,
     * so it is released on the next onADLoaded or in onDestroy.
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The null check covers a call that arrives before onCreate has looked up container.
        // Otherwise this only clears the container when it holds a child.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * No action when the ad sends the user out of the app.
     */
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    /**
     * A failed load is ignored. Container keeps its current visibility and any earlier child, and
     * no retry is made.
     */
    @Override
    public void onNoAD(AdError adError) {
    }

    /**
     * Releases the last ad view when the activity goes away. Ads already replaced were destroyed
     * in onADLoaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeExpressADView != null) {
            // Destroys only the ad held in the field. Once the activity is gone nothing else
            // refers to that view.
            nativeExpressADView.destroy();
        }
    }

    //广告
    private String getPosId() {
        // The placement id that refreshAd hands to the NativeExpressAD constructor. It picks which
        // ad slot is requested.
        return "YOUR_POS_ID";
    }
}
