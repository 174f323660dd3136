/*
 * Stand-in for the ad SDK's ad size (the SDK is served by no registry here; ad services get a
 * plain stand-in). FULL_WIDTH and AUTO_HEIGHT equal MATCH_PARENT and WRAP_CONTENT.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
