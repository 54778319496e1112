/*
 * Runnable that shows a long toast with the JSON exception's message, using the home screen's
 * application context. As a Runnable it can be posted to run on the main thread.
 */
package scheduling;

import android.widget.Toast;

import com.torlaro.pikashowfreecricketvtricks.Activities.MainActivity;

import org.json.JSONException;

/** Tells the user that the home data could not be read. */
public final class ParseErrorNotifier implements Runnable {

    public final MainActivity activity;
    public final JSONException error;

    public ParseErrorNotifier(MainActivity activity, JSONException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "Json parsing error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
