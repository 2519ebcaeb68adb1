package com.hw.hwcdp3.publiccode.config;

import com.hw.commons.lang.utils.Convert;
import com.hw.commons.lang.utils.IniFile;
import com.hw.hwcdp3.publiccode.global.SystemPath;

import java.util.ArrayList;

/**
 * @Description: 配置信息Redis
 */
public class Redis {
    public static String redis_common;
    public static String redis_w_nwp_p;
    public static String redis_w_swp_p;
    public static String redis_w_zdz_p;
    public static String redis_w_rad_p;
    public static String redis_w_sat_p;
    public static String redis_micapsgrid;


    // Redis 连接池配置
    public static boolean pool_enable = false;
    /**
     * The same numbers are passed as the tryToInt fallbacks below, so they also serve when the
     * pool is enabled and a value is missing or unparsable.
     */
    public static int pool_maxtotal = 100;
    public static int pool_maxidle = 10;
    public static int pool_maxwait = 10000;
    public static boolean pool_testonborrow = false;
    public static boolean pool_testonreturn = false;

    static {
        IniFile iniFile = new IniFile(SystemPath.CommonDir.configHomeDir + "Redis.ini");
        redis_common = parseRedis(iniFile, "Redis_common");
        redis_w_nwp_p = parseRedis(iniFile, "Redis_w_nwp_p");
        redis_w_swp_p = parseRedis(iniFile, "Redis_w_swp_p");
        redis_w_zdz_p = parseRedis(iniFile, "Redis_w_zdz_p");
        redis_w_rad_p = parseRedis(iniFile, "Redis_w_rad_p");
        redis_w_sat_p = parseRedis(iniFile, "Redis_w_sat_p");
        redis_micapsgrid = parseRedis(iniFile, "Redis_micapsgrid");

        String flg = iniFile.getValue("RedisPool_config", "EnablePool");
        // The comparison ignores case, so "True" or "TRUE" also enable the pool; any other value,
        // or a missing key, leaves every pool field at its default.
        if(flg!=null && flg.toLowerCase().equals("true")){
            pool_enable = true;
            pool_maxtotal = Convert.tryToInt(iniFile.getValue("RedisPool_config", "MaxTotal"), 100);
            pool_maxidle = Convert.tryToInt(iniFile.getValue("RedisPool_config", "MaxIdle"), 10);
            pool_maxwait = Convert.tryToInt(iniFile.getValue("RedisPool_config", "MaxWaitMillis"), 10000);
            flg = iniFile.getValue("RedisPool_config", "TestOnBorrow");
            if(flg!=null && flg.toLowerCase().equals("true"))
                pool_testonborrow = true;
            flg = iniFile.getValue("RedisPool_config", "TestOnReturn");
            if(flg!=null && flg.toLowerCase().equals("true"))
                pool_testonreturn = true;
        }

    }

    public static class RedisInfo {
        public String ip;
        public int port;
        public int db;

        public static RedisInfo toRedisInfo(String configStr) {
            RedisInfo redisInfo = new RedisInfo();
            // Expects "ip:port/db" and cuts at the first colon and the first slash, so
            // "host:6379/2" gives ip "host", port 6379 and db 2.
            redisInfo.ip = configStr.substring(0, configStr.indexOf(":"));
            redisInfo.port = Convert.toInt(configStr.substring(configStr.indexOf(":") + 1, configStr.indexOf("/")));
            redisInfo.db = Convert.toInt(configStr.substring(configStr.indexOf("/") + 1));
            return redisInfo;
        }
    }

    private static String parseRedis(IniFile iniFile, String section) {
        String result = "";
        ArrayList<String> keys = iniFile.getKeys(section);
        if (keys.size() >= 2) {
            for (int i = keys.size() - 1; i >= 0; i--) {
                String redis = iniFile.getValue(section, keys.get(i));
                result += "redis://" + redis;
                if (i != 0)
                    result += ",";
            }
        } else if (keys.size() >= 1) {
            result = iniFile.getValue(section, keys.get(0));
        }
        return result;
    }
}
