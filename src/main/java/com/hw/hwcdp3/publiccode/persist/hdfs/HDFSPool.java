/*
 * Lazily creates one shared HDFSClient for the configured server address and returns it on later
 * calls. If creation fails, it logs the error and returns null, and later calls retry.
 */
package com.hw.hwcdp3.publiccode.persist.hdfs;

import com.hw.hadoop.hadoop.hdfs.client.HDFSClient;
import com.hw.hwcdp3.publiccode.config.HDFS;
import com.hw.hwcdp3.publiccode.log.LogMessages;
import com.hw.hwcdp3.publiccode.log.SystemLog;

public class HDFSPool {
	private static HDFSClient client = null;

	public static HDFSClient get() {
		try {
			// An empty address is only logged; client creation is still attempted.
			if (HDFS.hdfsServer.equals(""))
				SystemLog.error(LogMessages.hdfsUrlEmpty);
			if (client == null)
				client = new HDFSClient(HDFS.hdfsServer, null, null);
			return client;
		} catch (Exception e) {
			SystemLog.error(LogMessages.hdfsClientCreateFail + e.getMessage());
			return null;
		}
	}
}
