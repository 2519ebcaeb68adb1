/*
 * Runnable example of a module using publiccode: it prints the loaded settings, writes a log line,
 * round-trips a Redis queue, sends a Kafka message, creates the Cassandra and HDFS clients and
 * writes a heartbeat. SystemInit.init runs first so that jarName and jarCurDir are set and log
 * lines go to the module's own log rather than the WebService log used without init.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.*;
import com.hw.hwcdp3.publiccode.global.PublicFun;
import com.hw.hwcdp3.publiccode.global.SystemInit;
import com.hw.hwcdp3.publiccode.global.SystemPath;
import com.hw.hwcdp3.publiccode.log.SystemLog;
import com.hw.hwcdp3.publiccode.mq.KafkaMicapsGrid;
import com.hw.hwcdp3.publiccode.persist.cassandra.CassandraPool;
import com.hw.hwcdp3.publiccode.persist.hdfs.HDFSPool;
import com.hw.hwcdp3.publiccode.persist.redis.RedisCommon;

/** 示例：一个调用 publiccode 的模块（README 中的运行命令） */
public class Example {
    public static void main(String[] args) {
        SystemInit.init(Example.class);
        System.out.println("module: " + SystemInit.jarName + " in " + SystemInit.jarCurDir);
        System.out.println("config: " + SystemPath.CommonDir.configHomeDir);
        System.out.println("redis: " + Redis.redis_common + ", kafka: " + Kafka.kafkaServer
                + ", cassandra: " + Cassandra.cassandraServers[0] + ":" + Cassandra.cassandraPorts[0]
                + ", hdfs: " + HDFS.hdfsServer + ":" + HDFS.hdfsPort);

        SystemLog.info("E001", "example started");
        System.out.println("log: " + SystemPath.CommonDir.logHomeDir);

        RedisCommon redis = new RedisCommon();
        // lpush adds at the head and rpop takes from the tail, so on an empty queue this prints
        // grid-001; if the key already held items, the oldest one is printed instead.
        redis.lpush("example:queue", "grid-001");
        System.out.println("redis queue: " + redis.rpop("example:queue"));
        redis.close();

        new KafkaMicapsGrid().sendStr("grid-001 ready");
        System.out.println("kafka: sent to " + Kafka.kafkaTopic_MicapsGrid);

        // Either line can print null, because the pools return null and log an error when client
        // creation fails.
        System.out.println("cassandra client: " + CassandraPool.get());
        System.out.println("hdfs client: " + HDFSPool.get());

        // The argument is the throttle in seconds: as SystemInitTest shows with 1, a second call
        // within the limit writes nothing, so here heartbeats are at most one per 60 s.
        PublicFun.writeHeartLog(60);
        System.out.println("heartbeat: " + SystemInit.jarCurDir + SystemInit.jarName + ".hlog");
        System.exit(0);     // Cassandra 驱动的线程不会自行结束
    }
}
