// Stand-in for the IGAWorks adpopcorn SDK's com.igaworks.adpopcorn.style.APSize: a width and a height.
package com.igaworks.adpopcorn.style;

public class APSize {
    public int width;
    public int height;

    public APSize(int width, int height) {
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
