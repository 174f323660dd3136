/*
 * Stand-in for the piano view library's key enums (the library is served by no registry here).
 * Written from this project's callers only.
 */
package com.chengtao.pianoview.entity;

public class Piano {
    public enum PianoKeyType {
        WHITE, BLACK
    }

    public enum PianoVoice {
        DO, RE, MI, FA, SO, LA, SI
    }
}
