/*
 * Reads the Server value of the Spark section from Spark.ini into sparkServer, once, when the
 * class is first initialised.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息Spark
 */
public class Spark {
    public static String sparkServer;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Spark.ini");
        parseSpark(iniFile);
    }

    private static void parseSpark(IniFile iniFile){
        sparkServer = iniFile.getValue("Spark","Server");
    }
}
