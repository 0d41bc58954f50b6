/*
 * Stores and reads single values in one private preferences file, choosing the typed
 * SharedPreferences call from the runtime class of the value or the default. Writes go through
 * EditorCompat, which uses apply when reflection can find that method and commit otherwise.
 */
package com.elvatix.shangyi.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Method  putValue  getValue  分别实现了存取功能,  如果 key 对应的 value 值类型 没有已经兼容的.可以再这里添加.
 */
public class SharedPreferencesUtils {

    /**
     * 存储单个数据, 使用 key-value 形式保存.
     *
     * @param context
     *            the context
     * @param key     the key
     * @param value   the value
     */
    public static void putValue(Context context, String key, Object value) {
        // Same file name as getValue, so both methods see the same data.
        SharedPreferences.Editor editor = context.getSharedPreferences("htme_share_data",
                Context.MODE_PRIVATE).edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text; a null value fails every instanceof
            // test and throws here.
            editor.putString(key, value.toString());
        }

        EditorCompat.applyOrCommit(editor);
    }

    /** 获取保存的数据. */
    public static Object getValue(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("htme_share_data",
                Context.MODE_PRIVATE);

        // The default's class picks the getter: putValue(ctx, "k", 1.5d) stores the string "1.5",
        // so getValue(ctx, "k", "") returns "1.5" while getValue(ctx, "k", 0.0d) falls through to
        // null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // Also reached for a null default.
            return null;
        }
    }

    /** public Editor apply(); 此方法立即使修改生效，同时以异步方式将修改的内容保存到文件中；
         * public boolean commit();  此方法立即使修改生效，同时以同步方式将修改的内容保存到文件中，返回是否完成的boolean值.*/

    private static class EditorCompat {

        /**
         * Looked up once when EditorCompat is first used; null if Editor has no public apply
         * method.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            // A successful apply returns at once; any reflection error falls through to commit, so
            // the edit is still written.
            if (APPLY_METHOD != null) {
                try {
                    APPLY_METHOD.invoke(editor);
                    return;
                } catch (IllegalArgumentException unused) {
                    // fall through
                } catch (InvocationTargetException unused) {
                    // fall through
                } catch (IllegalAccessException unused) {
                    // fall through
                }
            }
            editor.commit();
        }
    }
}
