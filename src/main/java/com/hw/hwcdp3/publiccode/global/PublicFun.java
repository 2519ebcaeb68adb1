/*
 * Writes a module's heartbeat and PID files, named after SystemInit.jarName inside
 * SystemInit.jarCurDir, so SystemInit.init must set those fields first. One heartbeat overload
 * writes on every call, while the other throttles its writes through the shared lastTime. It also
 * renders an exception and its stack trace as text.
 */
package com.hw.hwcdp3.publiccode.global;

import com.hw.commons.lang.io.DirAndFile;
import com.hw.commons.lang.type.TDateTime;
import com.hw.commons.lang.utils.Convert;

/**
 * @Description: 全局变量PublicFun
 */
public class PublicFun {
    /*
     * 模块心跳写入
     */
    public static void writeHeartLog() {
        String heartFile = SystemInit.jarCurDir + SystemInit.jarName + ".hlog";
        DirAndFile.writeHeartTime(heartFile);
    }

    /**
     * Holds the time of the last throttled heartbeat write. It is shared by every caller of
     * writeHeartLog(int) and is null until the first such call.
     */
    static TDateTime lastTime = null;

    public static void writeHeartLog(int limitMinSec) {
        String heartFile = SystemInit.jarCurDir + SystemInit.jarName + ".hlog";
        if(lastTime == null) {
            DirAndFile.writeHeartTime(heartFile);
            lastTime = TDateTime.now();
        }
        else if(lastTime.addSecondsToNew(limitMinSec).ticks() < TDateTime.now().ticks()) {
            DirAndFile.writeHeartTime(heartFile);
            lastTime = TDateTime.now();
        }
    }

    /*
     * 模块PID写入
     */
    public static void writePID() {
        String pidFile = SystemInit.jarCurDir + SystemInit.jarName + ".pid";
        DirAndFile.saveStrToFile( Convert.toString(com.hw.commons.lang.utils.Process.getCurProcessID()), pidFile);
    }
    /**
     * @Description: 获得异常完整信息
     */
    public static String getExceptionAllinformation(Exception ex)
    {
        String sOut = ex.toString() + "\r\n";
        StackTraceElement[] trace = ex.getStackTrace();
        for (StackTraceElement s : trace) {
            // Each frame goes on its own CRLF-terminated line, prefixed by a tab and "at"; the
            // cause chain is not included.
            sOut += "\tat " + s + "\r\n";
        }
        return sOut;
    }
}
