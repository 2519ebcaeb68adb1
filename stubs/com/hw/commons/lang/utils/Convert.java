package com.hw.commons.lang.utils;

/**
 * 替代厂商库 hw-commons-lang 的 Convert：类型转换。
 */
public class Convert {
    /** 转为整数，失败时返回默认值 */
    public static int tryToInt(String str, int defaultValue) {
        try {
            return toInt(str);
        } catch (RuntimeException ex) {
            return defaultValue;
        }
    }

    public static int toInt(String str) {
        return Integer.parseInt(str.trim());
    }

    public static String toString(Object value) {
        return String.valueOf(value);
    }
}
