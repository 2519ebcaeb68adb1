/*
 * Loads the PythonExe path from the Python section of Python.ini once, at class initialisation.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

/**
 * @Description: 配置信息Python
 */
public class Python {
    public static String pythonExe;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Python.ini");
        pythonExe = iniFile.getValue("Python", "PythonExe");
    }
}
