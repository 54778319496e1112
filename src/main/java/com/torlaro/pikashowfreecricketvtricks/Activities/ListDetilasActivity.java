/*
 * Loads one category's links. The id extra is appended to listDetailsUrl, the response's data
 * field is decoded with Decryptor into an array of title and url objects, and the titles fill a
 * plain ListView. The activity is its own Volley listener, error listener and item-click listener.
 * It keeps titles and urls as parallel lists so a row's position finds its link.
 */
package com.torlaro.pikashowfreecricketvtricks.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.torlaro.pikashowfreecricketvtricks.R;
import com.torlaro.pikashowfreecricketvtricks.Utilities.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.Decryptor;
import app.utils.ConnectivityHelper;
import base.BaseActivity;

/**
 * The links of one category ("id"); a tap opens the link in WebViewActivity.
 */
public class ListDetilasActivity extends BaseActivity implements Response.Listener<String>, Response.ErrorListener, AdapterView.OnItemClickListener {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> urls = new ArrayList<>();
    public ListView listView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list_detilas);
        ((TextView) findViewById(R.id.toolbartitle)).setText(ConnectivityHelper.appTitle);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // String concatenation turns a missing id extra into the text null at the end of the
        // address.
        String url = ConnectivityHelper.listDetailsUrl + getIntent().getStringExtra("id");
        AppController.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, url, this, this));
    }

    @Override
    public void onResponse(String response) {
        try {
            String data = new JSONObject(response).getString("data");
            JSONArray items = new JSONArray(Decryptor.decrypt(data));
            // Each item adds to titles and urls together, which keeps both lists the same length
            // and in the same order.
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                titles.add(item.getString("title"));
                urls.add(item.getString("url"));
            }
            // The adapter is set only after every item has parsed. A failure part way through
            // leaves earlier items in the lists but shows no rows.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        } catch (JSONException e) {
            Log.e("ListDetilasActivity", "Json parsing error: " + e.getMessage());
            // The application context keeps the toast from holding on to this activity.
            Toast.makeText(getApplicationContext(), "Unable to load the links", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("onErrorResponse-ListDetails:", String.valueOf(error.getMessage()));
        // A network failure shows the same message as a parse failure, so the user sees one
        // outcome for both.
        Toast.makeText(getApplicationContext(), "Unable to load the links", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // position indexes urls directly because the adapter was built from titles in the same
        // order, and taps happen only once that adapter is set.
        intent.putExtra("loadurl", urls.get(position));
        startActivity(intent);
    }
}
