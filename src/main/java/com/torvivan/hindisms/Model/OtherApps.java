package com.torvivan.hindisms.Model;

/**
 * One other app listed on the splash screen, filled from the realtime database's
 * /HindiSms/OtherApp children.
 */
public class OtherApps {
    String title, image, url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
