// Stand-in for the support library's AppCompatActivity (appcompat-v7 cannot load here):
// a plain Activity; every member the app calls is Activity's.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
