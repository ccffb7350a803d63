package com.yyes;

/**
 * Stand-in for the maker's library com.yyes, which is not served: the ad start time
 * ("yyyy-MM-dd-HH-mm-ss") and the per-channel day counts that SevenUtils sets and reads.
 */
public class CommonData {
    public static String endTime;
    public static int day_oppo;
    public static int day_vivo;
    public static int day_xiaomi;
    public static int day_huawei;
    public static int day_360;
    public static int day_qq;
    public static int day_baidu;
}
