/*
 * Constant message texts for the system log. The client-failure texts end in a colon because
 * CassandraPool and HDFSPool append the exception message to them.
 */
package com.hw.hwcdp3.publiccode.log;

public class LogMessages {

	// HBase操作相关
	static public String hbaseUrlEmpty = "Hbase服务器地址为空";
	
	// HDFS操作相关
	static public String hdfsUrlEmpty = "HDFS服务器地址为空";
	
	// 客户端创建失败
	static public String hbaseClientCreateFail = "创建HbaseClient失败：";
	static public String hdfsClientCreateFail = "创建HDFSClient失败：";
	static public String cassandraClientCreateFail = "创建CassandraClient失败：";
}
