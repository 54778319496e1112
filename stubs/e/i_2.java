// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated name kept): a ComponentActivity.
package e;

import androidx.activity.ComponentActivity;

public class i_2 extends ComponentActivity {
}
