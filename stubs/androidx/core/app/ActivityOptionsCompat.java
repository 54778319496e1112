// Stand-in for AndroidX Core's ActivityOptionsCompat: options handed on to startActivityForResult.
package androidx.core.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
