/*
 * Stand-in for androidx.appcompat's AppCompatActivity (not served here): the platform Activity,
 * whose action bar serves as the support action bar.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
