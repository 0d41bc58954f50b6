package com.elvatix.shangyi.tool;

import android.content.Context;

/**
 * Exit hook. MainActivity handles the two Back presses (the first shows "再按一次退出程序") and
 * calls onExit after finishing every activity, just before it ends the process; there is nothing
 * left to save then, so this only logs.
 */
public class ExitUtils {

    public static void onExit(Context context) {
        LogUtils.logError("退出程序");
    }
}
