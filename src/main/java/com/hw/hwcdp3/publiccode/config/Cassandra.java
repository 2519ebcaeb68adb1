/*
 * Loads Cassandra node addresses once, when the class is first used, from the Cassandra section of
 * Cassandra.ini in the shared config directory. Each key's value is split into the parallel
 * cassandraServers and cassandraPorts arrays, indexed in key order.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.Convert;
import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

import java.util.ArrayList;

/**
 * @Description: 配置信息Cassandra
 */
public class Cassandra {

    public static String[] cassandraServers;
    public static int[] cassandraPorts;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Cassandra.ini");
        parseCassandra(iniFile);
    }

    private static void parseCassandra(IniFile iniFile) {
        ArrayList<String> keys = iniFile.getKeys("Cassandra");
        cassandraServers = new String[keys.size()];
        cassandraPorts = new int[keys.size()];

        for (int i = 0; i < keys.size(); i++) {
            String server = iniFile.getValue("Cassandra", keys.get(i));
            // An entry such as "node1:9142" gives server "node1" and port 9142, with 9042 as the
            // fallback port; an entry without a colon leaves that slot null with port 0.
            String[] allSplits = server.split(":");
            if (allSplits.length >= 2) {
                cassandraServers[i] = allSplits[0];
                cassandraPorts[i] = Convert.tryToInt(allSplits[1],9042);
            }
        }
    }

}
