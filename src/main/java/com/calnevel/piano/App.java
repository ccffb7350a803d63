/*
 * At process start, always runs SevenUtils.init, then runs SevenUtils.init2 only when the stored
 * agreement flag is true.
 */
package com.calnevel.piano;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SevenUtils.init(this);
        if (com.yyes.utils.SPUtils.getXieyi(this)) {
            SevenUtils.init2(this);
        } 
    }
}
