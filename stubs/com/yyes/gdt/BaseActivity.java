package com.yyes.gdt;

import android.app.Activity;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the base of the app's screens.
 */
public class BaseActivity extends Activity {
}
