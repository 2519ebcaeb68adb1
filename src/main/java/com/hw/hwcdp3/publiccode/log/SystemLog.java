/*
 * Static wrapper around one CustomizeLog instance that other classes log through. The static block
 * picks the log directory and log name once, when the class is first used. A standalone jar logs
 * under its own directory, mapped from the home tree to the log tree. Otherwise a fixed
 * web-service directory and name are used. Each method forwards to the same level on CustomizeLog,
 * with or without an event code.
 */
package com.hw.hwcdp3.publiccode.log;

import com.hw.commons.lang.io.DirAndFile;
import com.hw.hwcdp3.publiccode.config.Host;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.global.SystemPath;
import com.hw.hwcdp3.purelog.record.api.CustomizeLog;

import java.io.File;

public class SystemLog {
	
	static private CustomizeLog customizeLog;
	
	/* Begin 初始化定制日志类 */
	static {
		// A null jarCurDir is what marks the web deployment, and this test runs only once, so
		// SystemInit has to be filled in before this class is first touched.
		if (SystemInit.jarCurDir != null) {
			// 独立执行的工程日志路径和名称
			String logDir = SystemInit.jarCurDir.replace(
					SystemPath.CommonDir.homeDir, SystemPath.CommonDir.logHomeDir);
			// The jar name becomes the last directory level, so each standalone jar logs to its
			// own folder.
			logDir = DirAndFile.dirWithSeparator(logDir + SystemInit.jarName);
			customizeLog = new CustomizeLog(logDir, Host.localIp,
					SystemInit.jarName);
		} else {
			// web的工程日志路径和名称
			String logDir = SystemPath.CommonDir.logHomeDir + "DBService"
					+ File.separator + "WebService" + File.separator
					+ "WebService.Server" + File.separator;
			customizeLog = new CustomizeLog(logDir, Host.localIp,
					"WebService3.0");
		}
	}
	/* End 初始化定制日志类 */

	/* 以下为定制的日志调用方法，无需初始化。有无错误代码查询重载函数去调用 */
	static public void info(String logMsg) {
		customizeLog.info(logMsg);
	}

	static public void info(String eventCode, String logMsg) {
		customizeLog.info(eventCode, logMsg);
	}

	static public void warn(String logMsg) {
		customizeLog.warn(logMsg);
	}

	static public void warn(String eventCode, String logMsg) {
		customizeLog.warn(eventCode, logMsg);
	}

	static public void error(String logMsg) {
		customizeLog.error(logMsg);
	}

	static public void error(String eventCode, String logMsg) {
		customizeLog.error(eventCode, logMsg);
	}

	static public void debug(String logMsg) {
		customizeLog.debug(logMsg);
	}

	static public void debug(String eventCode, String logMsg) {
		customizeLog.debug(eventCode, logMsg);
	}
}
