/*
 * Public-field holder for a category's id, name, icon and shown flag; show is a Boolean object, so
 * it can be null.
 */
package com.torlaro.pikashowfreecricketvtricks.Models;

/** A category from the home data and whether it is shown. */
public class ShowHideSocialMediaModel {

    public String id, name, icon;
    public Boolean show;

    public void setSocialMediaModel(String id, String name, String icon, Boolean show) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.show = show;
    }
}
