/*
 * Loads the LocalIp value of the Host section from Host.ini once, when the class is first
 * initialised.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息Host
 */
public class Host {

    public static String localIp;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Host.ini");
        localIp = iniFile.getValue("Host", "LocalIp");
    }

}
