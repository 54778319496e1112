/*
 * Static key-value access to one private preferences file, plus a Gson bridge that stores a
 * search-engine model as JSON. The constructor must run before any static call, since every
 * accessor reads the field it sets, and a later construction rebinds them all.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torlaro.pikashowfreecricketvtricks.Models.DefaultBrowserModel;

/**
 * The app's settings. Creating one binds the static accessors to the app's preferences file;
 * they are used only after that.
 */
public class PreferenceStore {

    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        // The file is named after the package plus "_preferences", and the application context is
        // used so the static field never holds the caller's activity.
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Never null: a missing key reads as "". */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The search engine stored by putObject, or null when none is stored. */
    public static DefaultBrowserModel getObject(String key) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, DefaultBrowserModel.class);
    }

    public static void putObject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }
}
