/*
 * Immutable row of the saved categories table. ChannelListLoader builds it from a cursor and turns
 * it back into column values, and the getters map one to one onto the table's columns.
 */
package com.torlaro.pikashowfreecricketvtricks.Models;

/** One saved category row. */
public class DBSocialMediaModel {

    /**
     * The table's row id, which ChannelListLoader leaves out on insert and uses to pick the row on
     * update.
     */
    private final int id;
    private final String appid;
    private final String category_name;
    private final String category_icon;
    /**
     * Three counters stored as plain integers, written back unchanged on every update.
     */
    private final int counter;
    private final int mostcounter;
    private final int datecounter;

    public DBSocialMediaModel(int id, String appid, String category_name, String category_icon, int counter, int mostcounter, int datecounter) {
        this.id = id;
        this.appid = appid;
        this.category_name = category_name;
        this.category_icon = category_icon;
        this.counter = counter;
        this.mostcounter = mostcounter;
        this.datecounter = datecounter;
    }

    public int getId() {
        return id;
    }

    public String getAppid() {
        return appid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public int getCounter() {
        return counter;
    }

    public int getMostcounter() {
        return mostcounter;
    }

    public int getDatecounter() {
        return datecounter;
    }
}
