// Stand-in for AndroidX AppCompat's AppCompatActivity: a ComponentActivity.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
