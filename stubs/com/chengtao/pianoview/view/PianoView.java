/*
 * Stand-in for the piano view library's PianoView (the library is served by no registry here),
 * written from this project's callers: nine groups of seven white keys with black keys between,
 * drawn in the given palette, scrolled by percentage, pressed by touch or by an auto-play list.
 * Sound output is a device: this stand-in plays no sound and loads no audio, so the load listener
 * is kept and never called.
 */
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano.PianoKeyType;
import com.chengtao.pianoview.entity.Piano.PianoVoice;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;

import java.util.List;

public class PianoView extends View {
    private static final int GROUPS = 9;
    private static final int WHITE_KEYS = 7;
    /** White key positions that have a black key on their right; a black key's position indexes this. */
    private static final int[] BLACK_AFTER = {0, 1, 3, 4, 5};
    private static final int PRESSED_WHITE = Color.parseColor("#4fc3f7");
    private static final int PRESSED_BLACK = Color.parseColor("#0277bd");
    private static final int KEY_BORDER = Color.parseColor("#616161");

    private final Paint paint = new Paint();
    private String[] pianoColors = {};
    private OnPianoListener pianoListener;
    private OnPianoAutoPlayListener autoPlayListener;
    private OnLoadAudioListener loadAudioListener;
    private int soundPollMaxStream;
    private boolean initFinished;
    private PianoKeyType pressedType;
    private int pressedGroup;
    private int pressedPosition;
    private List<AutoPlayEntity> autoPlayList;
    private int autoPlayIndex;
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (autoPlayIndex < autoPlayList.size()) {
                AutoPlayEntity entity = autoPlayList.get(autoPlayIndex++);
                press(entity.getType(), entity.getGroup(), entity.getPosition());
                postDelayed(this, entity.getBreakTime());
            } else {
                releaseAutoPlay(true);
            }
        }
    };

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The count is stored but never read, since this stub opens no sound pool; in the library it
     * limits how many sounds may play at once.
     */
    public void setSoundPollMaxStream(int maxStream) {
        soundPollMaxStream = maxStream;
    }

    public void setPianoColors(String[] colors) {
        pianoColors = colors;
        invalidate();
    }

    public void setPianoListener(OnPianoListener listener) {
        pianoListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        loadAudioListener = listener;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getPianoWidth() {
        return GROUPS * WHITE_KEYS * whiteWidth();
    }

    /** Shows the given percentage of the range that lies beyond the visible width. */
    public void scroll(int progress) {
        scrollTo(Math.max(0, getPianoWidth() - getWidth()) * progress / 100, 0);
    }

    /** Presses each entry's key in turn for its break time; a key that does not exist is a rest. */
    public void autoPlay(List<AutoPlayEntity> list) {
        removeCallbacks(autoPlayStep);
        autoPlayList = list;
        autoPlayIndex = 0;
        if (autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayStart();
        }
        autoPlayStep.run();
    }

    /** Stops a running auto-play; reportEnd tells whether the listener hears of its end. */
    public void releaseAutoPlay(boolean reportEnd) {
        if (autoPlayList == null) {
            return;
        }
        removeCallbacks(autoPlayStep);
        autoPlayList = null;
        press(null, 0, 0);
        if (reportEnd && autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayEnd();
        }
    }

    private int whiteWidth() {
        return getHeight() / 4;
    }

    private boolean keyExists(PianoKeyType type, int group, int position) {
        int keys = type == PianoKeyType.BLACK ? BLACK_AFTER.length : WHITE_KEYS;
        return type != null && group >= 0 && group < GROUPS && position >= 0 && position < keys;
    }

    private void press(PianoKeyType type, int group, int position) {
        pressedType = keyExists(type, group, position) ? type : null;
        pressedGroup = group;
        pressedPosition = position;
        invalidate();
    }

    private boolean isPressed(PianoKeyType type, int group, int position) {
        return pressedType == type && pressedGroup == group && pressedPosition == position;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!initFinished && getWidth() > 0) {
            initFinished = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (pianoListener != null) {
                        pianoListener.onPianoInitFinish();
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = whiteWidth();
        int blackWidth = w * 3 / 5;
        int blackHeight = getHeight() * 3 / 5;
        for (int group = 0; group < GROUPS; group++) {
            int color = group < pianoColors.length ? Color.parseColor(pianoColors[group]) : Color.WHITE;
            for (int position = 0; position < WHITE_KEYS; position++) {
                int left = (group * WHITE_KEYS + position) * w;
                paint.setColor(isPressed(PianoKeyType.WHITE, group, position) ? PRESSED_WHITE : color);
                canvas.drawRect(left, 0, left + w, getHeight(), paint);
                paint.setColor(KEY_BORDER);
                canvas.drawLine(left, 0, left, getHeight(), paint);
            }
            for (int position = 0; position < BLACK_AFTER.length; position++) {
                int center = (group * WHITE_KEYS + BLACK_AFTER[position] + 1) * w;
                paint.setColor(isPressed(PianoKeyType.BLACK, group, position) ? PRESSED_BLACK : Color.BLACK);
                canvas.drawRect(center - blackWidth / 2, 0, center + blackWidth / 2, blackHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = whiteWidth();
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                press(null, 0, 0);
            }
            return true;
        }
        if (w == 0) {
            return true;
        }
        int x = (int) event.getX() + getScrollX();
        int white = x / w;
        int group = white / WHITE_KEYS;
        int position = white % WHITE_KEYS;
        PianoKeyType type = PianoKeyType.WHITE;
        PianoVoice voice = PianoVoice.values()[position];
        if (event.getY() < getHeight() * 3 / 5) {
            // A black key covers the outer fifths of the white keys on either side of it.
            int inKey = x - white * w;
            int before = inKey > w - w * 3 / 10 ? position : inKey < w * 3 / 10 ? position - 1 : -1;
            for (int black = 0; black < BLACK_AFTER.length; black++) {
                if (BLACK_AFTER[black] == before) {
                    type = PianoKeyType.BLACK;
                    voice = PianoVoice.values()[before];
                    position = black;
                }
            }
        }
        if (keyExists(type, group, position)) {
            press(type, group, position);
            if (pianoListener != null) {
                pianoListener.onPianoClick(type, voice, group, position);
            }
        }
        return true;
    }
}
