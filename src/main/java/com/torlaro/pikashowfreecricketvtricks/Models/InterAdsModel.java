/*
 * Mutable entry of the more-apps list. setInterAdsModel fills all six fields together, and only
 * name, logo URL and link have getters.
 */
package com.torlaro.pikashowfreecricketvtricks.Models;

/** One entry of the more-apps list. */
public class InterAdsModel {

    private String id, app_name, app_img, img_logo_url, app_link, app_desc;

    /**
     * Until this is called every field is null, and so is every getter's result.
     */
    public void setInterAdsModel(String id, String app_name, String app_img, String img_logo_url, String app_link, String app_desc) {
        this.id = id;
        this.app_name = app_name;
        this.app_img = app_img;
        this.img_logo_url = img_logo_url;
        this.app_link = app_link;
        this.app_desc = app_desc;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getImg_logo_url() {
        return img_logo_url;
    }

    public String getApp_link() {
        return app_link;
    }
}
