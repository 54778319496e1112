/*
 * Holds a slider tile's id, image URL and redirect link, filled by calling the void method named
 * like the class.
 */
package com.torlaro.pikashowfreecricketvtricks.Models;

/** One slider tile: its image and the link it opens. */
public class SliderData {

    private String id, img_url, url_redirect_link;

    public void SliderData(String id, String img_url, String url_redirect_link) {
        this.id = id;
        this.img_url = img_url;
        this.url_redirect_link = url_redirect_link;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl_redirect_link() {
        return url_redirect_link;
    }
}
