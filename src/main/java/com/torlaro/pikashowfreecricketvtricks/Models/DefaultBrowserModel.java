/*
 * Holds one search engine's icon resource id, name and query URL, set only in the constructor.
 */
package com.torlaro.pikashowfreecricketvtricks.Models;

/** A search engine: its icon resource, name and query URL. Stored as JSON by PreferenceStore. */
public class DefaultBrowserModel {

    private int icon;
    private String name;
    private String url;

    public DefaultBrowserModel(int icon, String name, String url) {
        this.icon = icon;
        this.name = name;
        this.url = url;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
