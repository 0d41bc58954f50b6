/*
 * Keeps a single app-wide stack of activities. addActivity fills it, and finishAllActivities
 * empties it after calling finish() on each of them.
 */
package com.elvatix.shangyi.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

//activity 管理器   单例模式  （懒汉模式）

public class AppManager {

    // 对唯一实例的静态的私有引用
    private static AppManager instance;

    // 定义堆栈
    private static Stack<Activity> activityStack;

    /*
     * 为了防止在外部被实例化，所以将构造函数私有化
     * */
    private AppManager() {
        // The stack is static but created here, so it exists only after the first getInstance
        // call; calling addActivity needs that instance anyway.
        activityStack = new Stack<>();// 初始化一个空栈;
    }

    /* 提供一个全局访问点 */
    public static AppManager getInstance()
    {
        if (instance == null)
        {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity)
    {
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        List<Activity> copy;
        // Loops over a snapshot, so changes to activityStack during finish() do not disturb the
        // loop.
        copy = new ArrayList<>(activityStack);
        for (int i = 0, size = copy.size(); i < size; i++) {
            if (null != copy.get(i)) {
                copy.get(i).finish();
            }
        }
        activityStack.clear();
    }
}
