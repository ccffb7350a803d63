package com.yyes;

import android.content.Context;

/**
 * Stand-in for the maker's ad-settings client in com.yyes, which is not served. There is no
 * settings server here, so the server's values stay null and SevenUtils applies its local rules.
 */
public class ParamManager {
    private static final ParamManager instance = new ParamManager();
    public Context context;
    public String appType;
    public String channelVersion;
    public int typeInt;

    public static ParamManager getInstance() {
        return instance;
    }

    public void init(Context context, String appType, String channelVersion, int typeInt) {
        this.context = context;
        this.appType = appType;
        this.channelVersion = channelVersion;
        this.typeInt = typeInt;
    }

    /** Where the server's ad settings would be fetched; there is no server here. */
    public void getSetAd(Context context, int typeInt) {
    }

    /** The server's ad switch for this channel. */
    public String getChannelIsOpen() {
        return null;
    }

    /** The server's ad type for one ad api. */
    public String getAdType(String apiName) {
        return null;
    }
}
