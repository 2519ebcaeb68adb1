/*
 * Reads the Java executable path and the heap size setting from Java.ini once, at class load.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息Java
 */
public class Java {
    public static String javaExe;
    public static String javaXmx;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Java.ini");
        javaExe = iniFile.getValue("Java", "JavaExe");
        javaXmx = iniFile.getValue("Java", "JavaXmx");
        // A missing JavaXmx becomes an empty string, so javaXmx is never null; javaExe gets no
        // such default.
        if(javaXmx == null)
            javaXmx = "";
    }
}
