/*
 * Checks that the Cassandra and HDFS client pools log a creation failure and return null when
 * their settings are unusable, and that they hand out one shared client once the settings are
 * usable. Each test changes static config fields before calling get(). The shared log file is
 * deleted before each test, so the text read back comes only from the calls in that test.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.Cassandra;
import com.hw.hwcdp3.publiccode.config.HDFS;
import com.hw.hwcdp3.publiccode.global.SystemPath;
import com.hw.hwcdp3.publiccode.log.LogMessages;
import com.hw.hwcdp3.publiccode.persist.cassandra.CassandraPool;
import com.hw.hwcdp3.publiccode.persist.hdfs.HDFSPool;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** J6、J7：CassandraPool 与 HDFSPool 的共享客户端，失败时记日志返回 null */
class ClientPoolTest {
    /**
     * Without SystemInit.init, SystemLog writes to this file (SystemLogTest checks the same path),
     * so the pool failure messages are read back from here.
     */
    static final Path LOG = Path.of(SystemPath.CommonDir.logHomeDir, "DBService", "WebService", "WebService.Server", "WebService3.0.log");

    @BeforeEach
    void clearLog() throws Exception {
        Files.deleteIfExists(LOG);
    }

    @Test
    void cassandraPool() throws Exception {
        // Port 9 is used as a port with no Cassandra behind it, and the test requires get() to
        // return null and log the create failure.
        Cassandra.cassandraPorts = new int[]{9};
        assertNull(CassandraPool.get());
        assertTrue(Files.readString(LOG).contains(LogMessages.cassandraClientCreateFail));

        // 9042 is the Cassandra port from the shipped config; after a successful get(), two later
        // calls must return the very same instance.
        Cassandra.cassandraPorts = new int[]{9042};
        assertNotNull(CassandraPool.get());
        assertSame(CassandraPool.get(), CassandraPool.get());
    }

    @Test
    void hdfsPool() throws Exception {
        // An empty server must write both the empty-URL message and the create-failure message;
        // the log text is passed as the assertion message so that a failure shows what was
        // written.
        HDFS.hdfsServer = "";
        assertNull(HDFSPool.get());
        String log = Files.readString(LOG);
        assertTrue(log.contains(LogMessages.hdfsUrlEmpty) && log.contains(LogMessages.hdfsClientCreateFail), log);

        HDFS.hdfsServer = "127.0.0.1";
        assertNotNull(HDFSPool.get());
        assertSame(HDFSPool.get(), HDFSPool.get());
    }
}
