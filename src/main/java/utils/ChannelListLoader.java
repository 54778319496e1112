/*
 * SQLite helper for one categories table in categories.db. It creates the table, turns models into
 * rows and back, and offers insert, read all, find by name and update by id. Reads go through one
 * query helper that orders by id, so lists come back in insertion order. A change of schema
 * version drops and recreates the table, losing every saved row.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;

import java.util.ArrayList;

/** The saved categories, one row each, in the order they were first saved. */
public class ChannelListLoader extends SQLiteOpenHelper {

    private static final String TABLE = "categories";

    public ChannelListLoader(Context context) {
        super(context, "categories.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, appid TEXT, category_name TEXT,"
                + " category_icon TEXT, counter INTEGER, mostcounter INTEGER, datecounter INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The row id is given by the table; the model's id is not stored. */
    public void insert(DBSocialMediaModel model) {
        getWritableDatabase().insert(TABLE, null, values(model));
    }

    public ArrayList<DBSocialMediaModel> getAllCategories() {
        return read(null, null);
    }

    /** The first category of that exact name, or null. */
    public DBSocialMediaModel getCategoryByName(String name) {
        ArrayList<DBSocialMediaModel> list = read("category_name = ?", new String[]{name});
        return list.isEmpty() ? null : list.get(0);
    }

    public void updateCategory(DBSocialMediaModel model) {
        // Matches on the model's id, so a model built with an id no row has updates nothing;
        // models from the read methods carry the real row id.
        getWritableDatabase().update(TABLE, values(model), "id = ?", new String[]{String.valueOf(model.getId())});
    }

    /**
     * id is left out, so an update never changes a row's id.
     */
    private static ContentValues values(DBSocialMediaModel model) {
        ContentValues values = new ContentValues();
        values.put("appid", model.getAppid());
        values.put("category_name", model.getCategory_name());
        values.put("category_icon", model.getCategory_icon());
        values.put("counter", model.getCounter());
        values.put("mostcounter", model.getMostcounter());
        values.put("datecounter", model.getDatecounter());
        return values;
    }

    private ArrayList<DBSocialMediaModel> read(String selection, String[] args) {
        ArrayList<DBSocialMediaModel> list = new ArrayList<>();
        // Columns are read by position, which holds because the query asks for all of them in
        // CREATE TABLE order: id, appid, name, icon, then the three counters. The
        // try-with-resources closes the cursor even if building a model throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new DBSocialMediaModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6)));
            }
        }
        return list;
    }
}
