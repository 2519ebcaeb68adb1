package com.hw.hadoop.hadoop.hdfs.client;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;

import java.net.URI;

/**
 * 替代厂商库 hw-hadoop 的 HDFSClient：只有 publiccode 调用的构造函数，
 * 交给 Hadoop 客户端取得 hdfs://server 的 FileSystem（Hadoop 到第一次操作时才连接）。
 */
public class HDFSClient {
    private final FileSystem fileSystem;

    /** user 为 null 时用当前用户，conf 为 null 时用默认配置 */
    public HDFSClient(String server, String user, Configuration conf) throws Exception {
        URI uri = URI.create("hdfs://" + server);
        Configuration config = conf == null ? new Configuration() : conf;
        fileSystem = user == null ? FileSystem.get(uri, config) : FileSystem.get(uri, config, user);
    }
}
