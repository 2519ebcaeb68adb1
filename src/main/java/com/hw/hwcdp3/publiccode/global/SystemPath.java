/*
 * Resolves the install layout on first use. CommonDir derives a home directory from the location
 * of SystemPath's class file, then builds the Bin, Config, Lib, Log, Tmp, DBLauncher and
 * DBCollection directories under it. Every config class reads its ini file from
 * CommonDir.configHomeDir, so this initialiser runs before theirs. HDFSDir reads the HDFS home
 * path from HDFS.ini in that config directory.
 */
package com.hw.hwcdp3.publiccode.global;

import com.hw.commons.lang.io.DirAndFile;
import com.hw.commons.lang.utils.IniFile;

import java.io.File;

/**
 * @Description: 全局变量SystemPath
 */
public class SystemPath {

    //Common
    public static class CommonDir {
        public static String homeDir;   //Home Directory e:\DBService\DataBase\
        public static String binHomeDir;
        public static String configHomeDir;
        public static String libHomeDir;
        public static String logHomeDir;
        public static String tmpHomeDir;
        public static String dbLauncherHomeDir;
        public static String dbCollectionHomeDir;

        static {
            try {
                // Strips a Lib or lib segment so that a class loaded from home/Lib/ yields home/.
                // Any exception leaves homeDir empty, and the directories below then become
                // relative names such as Config.
                homeDir = DirAndFile.getClassDir(SystemPath.class).replace("Lib" + File.separator, "").replace("lib" + File.separator, "");
            } catch (Exception ex) {
                homeDir = "";
            }
            // Under the web service's WEB-INF, that nested path is removed to get back to the
            // shared home directory.
            if (homeDir.indexOf("WebService.Server") >= 0) {
                homeDir = homeDir.replace("DBService" + File.separator + "WebService" + File.separator + "WebService.Server" + File.separator + "WEB-INF" + File.separator, "");    //特例
            }
            binHomeDir = DirAndFile.dirWithSeparator(homeDir + "Bin");
            configHomeDir = DirAndFile.dirWithSeparator(homeDir + "Config");
            libHomeDir = DirAndFile.dirWithSeparator(homeDir + "Lib");
            logHomeDir = DirAndFile.dirWithSeparator(homeDir + "Log");
            tmpHomeDir = DirAndFile.dirWithSeparator(homeDir + "Tmp");
            dbLauncherHomeDir = DirAndFile.dirWithSeparator(homeDir + "DBLauncher");
            dbCollectionHomeDir = DirAndFile.dirWithSeparator(homeDir + "DBCollection");
        }
    }
    //HDFS
    public static class HDFSDir {
        public static String homeDir;   //HDFS Home Directory
        public static String logHomeDir;    //HDFS Log Home Directory

        static {
            homeDir = "";
            logHomeDir = "";

            IniFile iniFile = new IniFile(CommonDir.configHomeDir+"HDFS.ini");
            homeDir = DirAndFile.dirWithSeparator(iniFile.getValue("HDFS", "HomeDir"));
            // The log directory is joined with a forward slash, as HDFS paths use, regardless of
            // File.separator.
            logHomeDir = homeDir + "log/";
        }
    }
}
