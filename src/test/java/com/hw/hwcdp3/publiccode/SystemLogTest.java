/*
 * Without init, warn and debug write to the WebService log under logHomeDir; the file is deleted
 * first so that it holds exactly these two lines, and each line's tab-separated tail is checked.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.global.SystemPath;
import com.hw.hwcdp3.publiccode.log.SystemLog;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** J3：未调用 init 时日志写入 Log/DBService/WebService/WebService.Server/WebService3.0.log */
class SystemLogTest {

    @Test
    void webServiceLogWithoutInit() throws Exception {
        Path file = Path.of(SystemPath.CommonDir.logHomeDir, "DBService", "WebService", "WebService.Server", "WebService3.0.log");
        Files.deleteIfExists(file);
        SystemLog.warn("W1", "磁盘将满");
        SystemLog.debug("调试");
        String[] lines = Files.readString(file).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].endsWith("\tWARN\t127.0.0.1\tW1\t磁盘将满"), lines[0]);
        // debug without an event code leaves an empty field, hence two tabs between the IP and the
        // message.
        assertTrue(lines[1].endsWith("\tDEBUG\t127.0.0.1\t\t调试"), lines[1]);
    }
}
