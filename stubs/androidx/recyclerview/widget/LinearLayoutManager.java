/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager (not served here): one item a row.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }

    int spans() {
        return 1;
    }

    int spanOf(int position) {
        return 1;
    }
}
