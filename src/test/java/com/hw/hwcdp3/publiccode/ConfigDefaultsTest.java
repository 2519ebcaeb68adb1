/*
 * Writes an incomplete set of ini files into a temporary directory and points configHomeDir at it,
 * then checks that absent keys and unparsable values fall back to the code's defaults. The config
 * classes have to read their files only after @BeforeAll has switched the directory. If they had
 * already been loaded in the same JVM, these files would be ignored, which is why the class needs
 * a JVM of its own.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.*;
import com.hw.hwcdp3.publiccode.global.SystemPath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** J1：缺少的键和无效的值取代码自己的默认值（本测试类单独一个JVM） */
class ConfigDefaultsTest {

    @BeforeAll
    static void partialConfig() throws Exception {
        Path dir = Files.createTempDirectory("Config");
        Files.writeString(dir.resolve("Java.ini"), "[Java]\nJavaExe=java\n");
        // Server A has the non-numeric port "x", so it falls back to 9042, while B keeps 9142,
        // giving {9042, 9142} below.
        Files.writeString(dir.resolve("Cassandra.ini"), "[Cassandra]\nA=10.0.0.1:x\nB=10.0.0.2:9142\n");
        Files.writeString(dir.resolve("HDFS.ini"), "[HDFS]\nServer=\n");
        // EnablePool is written as upper-case TRUE and still enables the pool; MaxTotal and
        // TestOnReturn override the defaults, while MaxIdle, MaxWait and TestOnBorrow are absent
        // and keep 10, 10000 and false.
        Files.writeString(dir.resolve("Redis.ini"), "[Redis_common]\nS=127.0.0.1:6379/0\n"
                + "[RedisPool_config]\nEnablePool=TRUE\nMaxTotal=50\nTestOnReturn=true\n");
        // The value ends with a separator, like the default configHomeDir checked in ConfigTest.
        SystemPath.CommonDir.configHomeDir = dir + "/";
    }

    @Test
    void missingKeysGiveDefaults() {
        assertEquals("", Java.javaXmx);
        assertArrayEquals(new int[]{9042, 9142}, Cassandra.cassandraPorts);
        assertEquals("", HDFS.hdfsServer);  // 空服务器：HDFSPool 记 hdfsUrlEmpty
        assertEquals("", Kafka.kafkaServer);
        // With no Kafka.ini, the server defaults to an empty string but the topic stays null, so
        // callers see two different kinds of "unset".
        assertNull(Kafka.kafkaTopic_PicCreate);
        assertEquals("", Redis.redis_w_nwp_p);
        assertEquals("", SystemPath.HDFSDir.homeDir);

        assertTrue(Redis.pool_enable);
        assertEquals(50, Redis.pool_maxtotal);
        assertEquals(10, Redis.pool_maxidle);
        assertEquals(10000, Redis.pool_maxwait);
        assertFalse(Redis.pool_testonborrow);
        assertTrue(Redis.pool_testonreturn);
    }
}
