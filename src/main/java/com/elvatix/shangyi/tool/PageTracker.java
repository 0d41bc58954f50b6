package com.elvatix.shangyi.tool;

/**
 * Page tracking: logs when a page is shown and when it is left.
 */
public class PageTracker {

    public static void onPageResume(String pageName) {
        LogUtils.logError("页面开始：" + pageName);
    }

    public static void onPagePause(String pageName) {
        LogUtils.logError("页面结束：" + pageName);
    }
}
