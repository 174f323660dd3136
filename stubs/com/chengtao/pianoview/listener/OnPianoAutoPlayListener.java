/*
 * Stand-in for the piano view library's auto-play listener (the library is served by no registry
 * here).
 */
package com.chengtao.pianoview.listener;

public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
