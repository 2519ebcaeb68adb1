package com.hw.commons.lang.utils;

import java.io.File;

/**
 * 替代厂商库 hw-commons-lang 的 ClassUtils。
 */
public class ClassUtils {
    /** 类所在位置：jar 文件或 classes 目录 */
    public static File getClassLocation(Class<?> cls) throws Exception {
        return new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /** 类所在的 jar 文件；类不在 jar 中时抛出异常 */
    public static String getClassJarFileName(Class<?> cls) throws Exception {
        File location = getClassLocation(cls);
        if (!location.isFile())
            throw new IllegalArgumentException(cls.getName() + " is not in a jar: " + location);
        return location.getPath();
    }
}
