/*
 * Calls SystemInit.init once with this test class, then checks the module name and directory
 * derived from it, the heartbeat and PID files written by init, the throttling of writeHeartLog,
 * and the format of lines in the module's log.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.global.PublicFun;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.log.SystemLog;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** J2、J3：模块初始化、心跳、PID，以及以模块名命名的日志 */
class SystemInitTest {
    static Path hlog;

    @BeforeAll
    static void init() {
        SystemInit.init(SystemInitTest.class);
        // The heartbeat file is jarCurDir plus jarName plus .hlog.
        hlog = Path.of(SystemInit.jarCurDir + SystemInit.jarName + ".hlog");
    }

    @Test
    void initWritesHeartbeatAndPid() throws Exception {
        // 测试类不在 jar 中：模块名取调用者的源文件名
        assertEquals("SystemInitTest", SystemInit.jarName);
        // The class is not in a jar, so the module directory is the test-classes directory with a
        // trailing separator.
        assertTrue(SystemInit.jarCurDir.endsWith("test-classes" + File.separator), SystemInit.jarCurDir);
        // The heartbeat holds a timestamp, so its text starts with today's yyyy-MM-dd date.
        assertTrue(Files.readString(hlog).startsWith(java.time.LocalDate.now().toString()));
        assertEquals(String.valueOf(ProcessHandle.current().pid()),
                Files.readString(Path.of(SystemInit.jarCurDir + "SystemInitTest.pid")));
    }

    @Test
    void throttledHeartbeatWaitsForLimit() throws Exception {
        // This call records a heartbeat now, so the call right after deleting the file falls
        // within the 1-second limit and writes nothing; after 1.1 s it writes again, and the
        // no-argument form writes without throttling.
        PublicFun.writeHeartLog(1);
        Files.delete(hlog);
        PublicFun.writeHeartLog(1);
        assertFalse(Files.exists(hlog));
        Thread.sleep(1100);
        PublicFun.writeHeartLog(1);
        assertTrue(Files.exists(hlog));
        Files.delete(hlog);
        PublicFun.writeHeartLog();
        assertTrue(Files.exists(hlog));
    }

    @Test
    void logLinesGoToModuleLog() throws Exception {
        SystemLog.info("E100", "模块启动");
        SystemLog.error(PublicFun.getExceptionAllinformation(new IllegalStateException("坏")));
        // The module log lives at jarCurDir/jarName/jarName.log.
        String log = Files.readString(Path.of(SystemInit.jarCurDir, "SystemInitTest", "SystemInitTest.log"));
        // Each line holds time, level, IP, event code and message separated by tabs, here ending
        // with a newline.
        assertTrue(log.matches("(?s).*\\d\\d:\\d\\d:\\d\\d.*\tINFO\t127\\.0\\.0\\.1\tE100\t模块启动\n.*"), log);
        // An error without an event code leaves an empty field between the IP and the text, and
        // the exception text joins its stack frames with CRLF and tab-indented "at" lines.
        assertTrue(log.contains("\tERROR\t127.0.0.1\t\tjava.lang.IllegalStateException: 坏\r\n\tat "), log);
    }
}
