/*
 * Keeps one ShardedJedisPool per full comma-separated connection string and lends sharded
 * connections from it. getConn rebuilds the shared shard list from the string, then finds or
 * creates the pool for that string and borrows from it, all under the class lock. Each
 * comma-separated entry becomes one JedisShardInfo.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;
import com.hw.hwcdp3.publiccode.global.PublicFun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

public class ShardedRedisPool {
	private static ShardedJedisPool pool = null;
	/**
	 * Set by init and read by initialPool; holds the shards of the most recent connection string.
	 */
	private static List<JedisShardInfo> shards;
	private static Map<String, ShardedJedisPool> pools = new HashMap<String, ShardedJedisPool>();	// 每个集群一个连接池
	
	public static synchronized void init (String connStr) {
		String[] servers = connStr.split(",");
		// This local list shadows the field and is only published once it is complete.
		List<JedisShardInfo> shards = new ArrayList<JedisShardInfo>();
		for (int i = 0; i < servers.length; i++) {
			shards.add(new JedisShardInfo(servers[i]));
		}
		
		ShardedRedisPool.shards = shards;
	}
	
	/**
	 * 初始化Redis连接池
	 */
	public static void initialPool() {
        // Builds the pool from whatever shards the last init left, which is why getConn calls init
        // just before it.
        try {
        	// Pool 配置
        	JedisPoolConfig config = new JedisPoolConfig();    
        	
			config.setMaxTotal(Redis.pool_maxtotal);			// 最大活动连接数
			
			config.setMaxIdle(Redis.pool_maxidle);				// 空闲实例最大
			
			config.setMaxWaitMillis(Redis.pool_maxwait);		// 最大等待时间
			
			config.setTestOnBorrow(Redis.pool_testonborrow);	// 使用连接时，检测连接是否成功
			
			config.setTestOnReturn(Redis.pool_testonreturn); 	// 使用后，检测连接是否可以返回连接池
			
            pool = new ShardedJedisPool(config, shards);
        } catch (Exception e) {
        	PublicFun.getExceptionAllinformation(e);
        }
    }

    /**
     * 在多线程环境同步初始化，取连接字符串所指集群的连接池
     */
    public static synchronized ShardedJedis getConn(String connStr) {
    	init(connStr);
    	// Keyed by the exact string, so "a:1,b:2" and "b:2,a:1" get two separate pools.
    	pool = pools.get(connStr);
        if (pool == null) {
            initialPool();
            pools.put(connStr, pool);
        }
        
        // The caller owns the borrowed ShardedJedis and must give it back with closeConn or its
        // own close.
        return pool.getResource();
    }
    
    /**
     * 释放连接
     */
    public static void closeConn(ShardedJedis jedis) {
    	if (jedis != null) {
    		jedis.close();
    	} 
    }
    
    /** 关闭连接池 */
    public static synchronized void closePool() {
    	for (ShardedJedisPool p : pools.values())
    		if (p != null)
    			p.close();
    }
}
