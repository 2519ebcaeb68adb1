/*
 * Runs the same Redis operations with pooling switched off and then on. The single-server RedisNWP
 * uses db 1 on 6379, and the sharded RedisZDZ spreads keys over 6379 and 6380. Direct Jedis
 * connections then check which server and db actually hold the data. pool_enable is a static flag
 * set at the start of each test before any client is built. The pooled test also opens pools for
 * other addresses and closes both pool classes at the end.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.Redis;
import com.hw.hwcdp3.publiccode.persist.redis.*;
import org.junit.jupiter.api.Test;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.ShardedJedisPipeline;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

/** J4：真实 redis-server 上的单机、分片和连接池 */
class RedisTest {

    /** 单机 127.0.0.1:6379/1（RedisNWP）的各项操作，并用直连确认写入的是 db 1 */
    private void singleServer() {
        RedisBase redis = new RedisNWP();
        redis.set("t:str", "值");
        assertEquals("值", redis.get("t:str"));
        redis.set("t:bytes".getBytes(), new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, redis.get("t:bytes".getBytes()));
        // expire returns 1 when the key exists and the timeout was set.
        assertEquals(1, redis.expire("t:str", 100));
        assertTrue(redis.exists("t:str"));
        assertFalse(redis.exists("t:none"));

        // lpush of a then b leaves b at the head, so rpop returns a, then b, then null once the
        // list is empty.
        redis.lpush("t:queue", "a", "b");
        assertEquals("a", redis.rpop("t:queue"));
        assertEquals("b", redis.rpop("t:queue"));
        assertNull(redis.rpop("t:queue"));

        // A single-server RedisBase returns a Jedis Pipeline here, while the sharded one returns a
        // ShardedJedisPipeline; sync sends the queued set before close.
        Pipeline pipeline = (Pipeline) redis.pipeline();
        pipeline.set("t:piped", "p");
        pipeline.sync();
        redis.close();

        try (Jedis direct = new Jedis("127.0.0.1", 6379)) {
            direct.select(1);
            assertEquals("p", direct.get("t:piped"));
            assertTrue(direct.ttl("t:str") > 0);
            // Switching to db 0 confirms that the piped key was written only to db 1.
            direct.select(0);
            assertNull(direct.get("t:piped"));
        }
    }

    /** 分片 6379、6380（RedisZDZ）：键分布到两台服务器，且都能读回 */
    private void shardedServers() {
        RedisBase redis = new RedisZDZ();
        ShardedJedisPipeline pipeline = (ShardedJedisPipeline) redis.pipeline();
        // Forty keys give the sharding room to use both servers; the check below requires between
        // 1 and 39 of them on 6379.
        for (int i = 0; i < 40; i++)
            pipeline.set("t:shard" + i, "v" + i);
        pipeline.sync();
        redis.lpush("t:shardqueue", "x");
        assertEquals("x", redis.rpop("t:shardqueue"));
        int on6379 = 0;
        try (Jedis a = new Jedis("127.0.0.1", 6379); Jedis b = new Jedis("127.0.0.1", 6380)) {
            for (int i = 0; i < 40; i++) {
                assertEquals("v" + i, redis.get("t:shard" + i));
                // A key not found on 6379 must be on 6380 with the same value.
                if (a.exists("t:shard" + i)) on6379++;
                else assertEquals("v" + i, b.get("t:shard" + i));
            }
        }
        assertTrue(on6379 > 0 && on6379 < 40, "on 6379: " + on6379);
        redis.close();
    }

    @Test
    void directConnections() {
        Redis.pool_enable = false;
        singleServer();
        shardedServers();
    }

    @Test
    void pooledConnections() {
        Redis.pool_enable = true;
        singleServer();
        shardedServers();
        // 已有 6379 的池后，6380 单机和 db 6 分片集群各用自己的池
        String value = "v" + System.nanoTime();
        RedisBase other = new RedisBase("127.0.0.1:6380/0");
        other.set("t:pool", value + "s");
        other.close();
        other = new RedisBase("redis://127.0.0.1:6379/6,redis://127.0.0.1:6380/6");
        other.set("t:pool", value);
        other.close();
        try (Jedis a = new Jedis("127.0.0.1", 6379); Jedis b = new Jedis("127.0.0.1", 6380)) {
            assertEquals(value + "s", b.get("t:pool"));
            a.select(6);
            b.select(6);
            // The sharded key lands on exactly one of the two servers, so either db 6 may hold it.
            assertTrue(value.equals(a.get("t:pool")) || value.equals(b.get("t:pool")));
        }
        // Both static pools are closed so that no pooled connections remain open after the test.
        RedisPool.closePool();
        ShardedRedisPool.closePool();
    }
}
