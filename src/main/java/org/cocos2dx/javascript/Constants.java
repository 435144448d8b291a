package org.cocos2dx.javascript;

public class Constants {
    /**
     * Default banner refresh interval in seconds.
     */
    public static final int BANNER_REFRESH_COUNT = 30;
}
