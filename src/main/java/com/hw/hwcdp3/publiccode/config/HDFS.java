/*
 * Reads the Server value of the HDFS section from HDFS.ini at class load and splits it into a host
 * and a port.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.Convert;
import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息HDFS
 */
public class HDFS {
    public static String hdfsServer = "";
    public static int hdfsPort;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "HDFS.ini");
        parseHDFS(iniFile);
    }

    private static void parseHDFS(IniFile iniFile) {
        String hdfs = iniFile.getValue("HDFS", "Server");

        String[] allSplits = hdfs.split(":");
        // A value like "nn:8020" gives host "nn" and port 8020; without a colon, hdfsServer stays
        // empty and hdfsPort stays 0.
        if (allSplits.length >= 2) {
            hdfsServer = allSplits[0];
            hdfsPort = Convert.tryToInt(allSplits[1],9000);
        }
    }
}
