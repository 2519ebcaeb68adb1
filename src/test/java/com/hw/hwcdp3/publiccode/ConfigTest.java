/*
 * Loads the settings shipped under target/classes/Config and checks three groups of values. The
 * first is the local directories derived from the class location. The second is the values of each
 * config class and the WebService lookup by IP. The third is the Redis connection strings and the
 * pool flags, with pooling disabled.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.*;
import com.hw.hwcdp3.publiccode.global.SystemPath;
import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** J1：从 target/classes/Config 下的配置文件读取设置 */
class ConfigTest {

    @Test
    void readsShippedSettings() {
        String home = SystemPath.CommonDir.homeDir;
        // homeDir is the classes directory with a trailing separator; configHomeDir and logHomeDir
        // are that directory plus Config or Log and another separator.
        assertTrue(home.endsWith("classes" + File.separator), home);
        assertEquals(home + "Config" + File.separator, SystemPath.CommonDir.configHomeDir);
        assertEquals(home + "Log" + File.separator, SystemPath.CommonDir.logHomeDir);
        // HDFS paths always use forward slashes, unlike the local directories above, which use
        // File.separator.
        assertEquals("/hwcdp3/", SystemPath.HDFSDir.homeDir);
        assertEquals("/hwcdp3/log/", SystemPath.HDFSDir.logHomeDir);

        assertEquals("127.0.0.1", Host.localIp);
        assertEquals("java", Java.javaExe);
        assertEquals("-Xmx1g", Java.javaXmx);
        assertEquals("python3", Python.pythonExe);
        assertEquals("spark://127.0.0.1:7077", Spark.sparkServer);
        assertEquals("127.0.0.1", HDFS.hdfsServer);
        assertEquals(9000, HDFS.hdfsPort);
        assertArrayEquals(new String[]{"127.0.0.1"}, Cassandra.cassandraServers);
        assertArrayEquals(new int[]{9042}, Cassandra.cassandraPorts);
        assertEquals("127.0.0.1:9092", Kafka.kafkaServer);
        assertEquals("MicapsGrid", Kafka.kafkaTopic_MicapsGrid);
        assertEquals("PicCreate", Kafka.kafkaTopic_PicCreate);
        assertEquals("http://127.0.0.1:8080/WebService3.0", WebService.webService30);
        assertEquals("http://127.0.0.1:8082/WebService2.1", WebService.webService21_CSharp);
        assertEquals("http://127.0.0.1:8080/WebService3.0", WebService.getWebService30("127.0.0.1"));
        assertNull(WebService.getWebService30("127.0.0.2"));
    }

    @Test
    void redisServersAndDisabledPool() {
        // A single-server value has the form ip:port/db, here db 1 on 6379.
        assertEquals("127.0.0.1:6379/1", Redis.redis_w_nwp_p);
        // 两个以上服务器时倒序拼成分片连接串
        assertEquals("redis://127.0.0.1:6380/0,redis://127.0.0.1:6379/0", Redis.redis_w_zdz_p);
        Redis.RedisInfo info = Redis.RedisInfo.toRedisInfo(Redis.redis_micapsgrid);
        assertEquals("127.0.0.1", info.ip);
        assertEquals(6379, info.port);
        assertEquals(5, info.db);
        // EnablePool=false：连接池参数不读取，保持默认值
        assertFalse(Redis.pool_enable);
        // The default MaxTotal is 100, whereas ConfigDefaultsTest gets 50 from its file because
        // the pool is enabled there.
        assertEquals(100, Redis.pool_maxtotal);
        assertFalse(Redis.pool_testonborrow);
    }
}
