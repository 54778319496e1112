// Stand-in for AndroidX LinearLayoutManager: one item per row (RecyclerView lays items out vertically).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored; items always stack vertically.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    @Override
    int spans() {
        return 1;
    }
}
