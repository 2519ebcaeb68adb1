package com.hw.hwcdp3.purelog.record.api;

import com.hw.commons.lang.type.TDateTime;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * 替代厂商库 purelog 的 CustomizeLog：每条日志追加一行
 * （时间 级别 IP 事件代码 内容）到 logDir 下的 name.log。
 */
public class CustomizeLog {
    private final Path logFile;
    private final String ip;

    public CustomizeLog(String logDir, String ip, String name) {
        this.logFile = Path.of(logDir, name + ".log");
        this.ip = ip;
    }

    public void info(String logMsg) { write("INFO", "", logMsg); }

    public void info(String eventCode, String logMsg) { write("INFO", eventCode, logMsg); }

    public void warn(String logMsg) { write("WARN", "", logMsg); }

    public void warn(String eventCode, String logMsg) { write("WARN", eventCode, logMsg); }

    public void error(String logMsg) { write("ERROR", "", logMsg); }

    public void error(String eventCode, String logMsg) { write("ERROR", eventCode, logMsg); }

    public void debug(String logMsg) { write("DEBUG", "", logMsg); }

    public void debug(String eventCode, String logMsg) { write("DEBUG", eventCode, logMsg); }

    private synchronized void write(String level, String eventCode, String logMsg) {
        String line = TDateTime.now() + "\t" + level + "\t" + ip + "\t" + eventCode + "\t" + logMsg + System.lineSeparator();
        try {
            Files.createDirectories(logFile.getParent());
            Files.write(logFile, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ex) {
            System.err.print(line);
        }
    }
}
