/*
 * Runs TeachoneActivity under Robolectric and checks, in one sequence, how the page behaves over
 * time and on taps. The fade-in text reaches its first heading and the auto-scroll view starts
 * moving. Each of the two ad containers gets one express ad view, main_teach swaps between the
 * short and long text, and no_back finishes the page. All steps share one activity, so each check
 * depends on the state the earlier steps left.
 */
package com.fenriza.acgangqing.teach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenriza.acgangqing.R;
import com.fenriza.acgangqing.Ui;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TeachoneActivityTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageFadesInScrollsShowsAdAndBannerSwitchesTextAndBackCloses() {
        Ui.pauseFrames();
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views looked up below are already laid out in a window.
        TeachoneActivity page = Robolectric.buildActivity(TeachoneActivity.class).setup().get();
        TextView text = page.findViewById(R.id.fade_in_tv);
        ScrollView box = page.findViewById(R.id.atuo_scollview);
        Ui.run(14900);
        // Only the start of the first heading is checked, so the assertion holds however far the
        // fade-in has got through the rest of the text.
        assertTrue(text.getText().toString().startsWith("1、钢琴的发展史"));
        assertEquals(0, box.getScrollY());
        Ui.run(1000);
        // The view must have left the top but moved no more than 50 px, a range that holds without
        // pinning the exact scroll rate.
        assertTrue(box.getScrollY() > 0 && box.getScrollY() <= 50);
        ViewGroup ad = page.findViewById(R.id.container);
        ViewGroup banner = page.findViewById(R.id.express_container);
        // Each container must hold exactly one child and it must be an express ad view, so a
        // doubled load or an empty container fails here.
        assertTrue(ad.getChildCount() == 1 && ad.getChildAt(0) instanceof NativeExpressADView);
        assertTrue(banner.getChildCount() == 1 && banner.getChildAt(0) instanceof NativeExpressADView);

        View longText = page.findViewById(R.id.re_teach_text);
        View icon = page.findViewById(R.id.img_text);
        // The long text starts hidden, so the first tap is what shows it.
        assertEquals(View.GONE, longText.getVisibility());
        // The first tap hides the fade-in text, shows the long text and sets the icon to draw_off;
        // the second tap restores all three.
        page.findViewById(R.id.main_teach).performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, longText.getVisibility());
        // The shadow of the background drawable reports the resource id it was created from, which
        // tells draw_off from draw_on without comparing pixels.
        assertEquals(R.drawable.draw_off, shadowOf(icon.getBackground()).getCreatedFromResId());
        page.findViewById(R.id.main_teach).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, longText.getVisibility());
        assertEquals(R.drawable.draw_on, shadowOf(icon.getBackground()).getCreatedFromResId());

        // isFinishing turns true once finish has been called, which is how the test sees that the
        // back button closed the page.
        page.findViewById(R.id.no_back).performClick();
        assertTrue(page.isFinishing());
    }
}
