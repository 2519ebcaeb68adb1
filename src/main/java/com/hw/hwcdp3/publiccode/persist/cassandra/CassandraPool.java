/*
 * Lazily creates one shared CassandraClient from the configured servers and ports and returns that
 * same object on later calls. A creation failure is logged and turns into a null return. The field
 * stays null in that case, so the next call tries again.
 */
package com.hw.hwcdp3.publiccode.persist.cassandra;

import com.hw.hadoop.cassandra.client.CassandraClient;
import com.hw.hwcdp3.publiccode.config.Cassandra;
import com.hw.hwcdp3.publiccode.log.LogMessages;
import com.hw.hwcdp3.publiccode.log.SystemLog;

/**
 * Cassandra连接管理类
 */
public class CassandraPool {
	private static CassandraClient client = null;
	
	/**
	 * 获取CassandraClient对象
	 * 
	 * @return com.hw.hadoop.cassandra.client.CassandraClient 返回连接对象，创建失败时返回null
	 */
	public static CassandraClient get() {
		try {
			if (client == null) {
				client = new CassandraClient(Cassandra.cassandraServers, Cassandra.cassandraPorts, null);
			}
			
			return client;
		} catch (Exception e) {
			SystemLog.error (LogMessages.cassandraClientCreateFail + e.getMessage());
			return null;
		}
	}
}
