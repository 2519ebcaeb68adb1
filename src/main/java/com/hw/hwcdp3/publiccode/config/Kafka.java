/*
 * Builds a comma-joined Kafka server list from every key of the Kafka section in Kafka.ini, in key
 * order, and reads two topic names from the Topic section. All of this runs once, in the static
 * initialiser.
 */
package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

import java.util.ArrayList;

/**
 * @Description: 配置信息Kafka
 */
public class Kafka {
    public static String kafkaServer;
    public static String kafkaTopic_MicapsGrid;
    public static String kafkaTopic_PicCreate;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Kafka.ini");
        parseKafka(iniFile);
    }

    /**
     * @Description: 配置信息Kafka
     */
    private static void parseKafka(IniFile iniFile) {
        kafkaServer = "";
        ArrayList<String> keys = iniFile.getKeys("Kafka");
        for (int i = 0; i < keys.size(); i++) {
            String kafka = iniFile.getValue("Kafka", keys.get(i));
            // Values "a:9092" and "b:9092" give "a:9092,b:9092", with no comma after the last one;
            // an empty section leaves an empty string.
            kafkaServer += kafka;
            if (i != keys.size() - 1)
                kafkaServer += ",";
        }
        kafkaTopic_MicapsGrid = iniFile.getValue("Topic", "MicapsGrid");
        kafkaTopic_PicCreate = iniFile.getValue("Topic", "PicCreate");
    }
}
