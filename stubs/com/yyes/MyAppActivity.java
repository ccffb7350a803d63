package com.yyes;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the app type that
 * SevenUtils.init2 sets.
 */
public class MyAppActivity {
    public static String typeApp;
}
