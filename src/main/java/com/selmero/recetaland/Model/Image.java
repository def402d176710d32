package com.selmero.recetaland.Model;

public class Image {
    /**
     * A path under the assets folder, starting with a slash.
     */
    private String src;

    public String getSrc() {
        return src;
    }
}
