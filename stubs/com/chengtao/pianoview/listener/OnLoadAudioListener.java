/*
 * Stand-in for the piano view library's audio loading listener (the library is served by no
 * registry here). The stand-in PianoView loads no audio, so it never calls this.
 */
package com.chengtao.pianoview.listener;

public interface OnLoadAudioListener {
    void loadPianoAudioStart();

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);

    void loadPianoAudioProgress(int progress);
}
