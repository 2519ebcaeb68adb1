/*
 * Loads four web service addresses from the WebService section of WebService.ini at class load.
 * getWebService30 re-reads the file on every call and looks up a per-IP key in the WebService3.0
 * section. Edits to that section are therefore seen without a restart.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息WebService
 */
public class WebService {
    public static String webService30;
    public static String webService21_Java;
    public static String webService21_CSharp;
    public static String webService20;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "WebService.ini");
        webService30 = iniFile.getValue("WebService", "WebService3.0");
        webService21_Java = iniFile.getValue("WebService", "WebService2.1_Java");
        webService21_CSharp = iniFile.getValue("WebService", "WebService2.1_CSharp");
        webService20 = iniFile.getValue("WebService", "WebService2.0");
    }

    public static String getWebService30(String ip) {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "WebService.ini");
        // For ip "host1" the key looked up is "WebService3.0_host1".
        return iniFile.getValue("WebService3.0", "WebService3.0_" + ip);
    }
}
