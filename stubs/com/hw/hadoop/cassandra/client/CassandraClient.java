package com.hw.hadoop.cassandra.client;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;

import java.net.InetSocketAddress;

/**
 * 替代厂商库 hw-hadoop 的 CassandraClient：只有 publiccode 调用的构造函数，
 * 交给 DataStax 驱动连接服务器；连接失败时抛出异常。
 */
public class CassandraClient {
    private final Session session;

    /** keyspace 为 null 时不指定 keyspace */
    public CassandraClient(String[] servers, int[] ports, String keyspace) {
        InetSocketAddress[] addresses = new InetSocketAddress[servers.length];
        for (int i = 0; i < servers.length; i++)
            addresses[i] = new InetSocketAddress(servers[i], ports[i]);
        Cluster cluster = Cluster.builder().addContactPointsWithPorts(addresses).build();
        session = keyspace == null ? cluster.connect() : cluster.connect(keyspace);
    }
}
