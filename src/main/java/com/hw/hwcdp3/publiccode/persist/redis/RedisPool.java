/*
 * Keeps one JedisPool per host:port and lends connections from it. getConn parses the connection
 * string into the shared static ip and port, then finds or builds the pool for that address and
 * borrows a connection. The synchronized methods keep these shared fields consistent between
 * threads. The database part of the string does not affect which pool is used, so callers select
 * it on the borrowed connection.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;
import com.hw.hwcdp3.publiccode.global.PublicFun;

import java.util.HashMap;
import java.util.Map;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisPool {
	private static String ip;
	private static int port;
	/**
	 * Holds the pool for the address getConn is currently handling; every call overwrites it.
	 */
	private static JedisPool pool = null;
	private static Map<String, JedisPool> pools = new HashMap<String, JedisPool>();	// 每个 ip:port 一个连接池
	
	public static synchronized void init (String connStr) {
		Redis.RedisInfo redisInfo = Redis.RedisInfo.toRedisInfo(connStr);
		ip = redisInfo.ip;
		port = redisInfo.port;
	}
	
	/**
	 * 初始化Redis连接池
	 */
	private static void initialPool() {
        // Builds the pool from the ip and port that init left in the static fields, so it runs
        // only from getConn, right after init and under the class lock.
        try {
        	// Pool 配置
        	JedisPoolConfig config = new JedisPoolConfig();    
        	
			config.setMaxTotal(Redis.pool_maxtotal);			// 最大活动连接数
			
			config.setMaxIdle(Redis.pool_maxidle);				// 空闲实例最大
			
			config.setMaxWaitMillis(Redis.pool_maxwait);	// 最大等待时间
			
			config.setTestOnBorrow(Redis.pool_testonborrow);			// 使用连接时，检测连接是否成功
			
			config.setTestOnReturn(Redis.pool_testonreturn); 			// 使用后，检测连接是否可以返回连接池
			
            pool = new JedisPool(config, ip, port);
        } catch (Exception e) {
        	PublicFun.getExceptionAllinformation(e);
        }
    }

    /**
     * 在多线程环境同步初始化，取连接字符串所指服务器的连接池
     */
    public static synchronized Jedis getConn(String connStr) {
    	init(connStr);
    	// Two strings that differ only in db share a key here and so share one pool.
    	pool = pools.get(ip + ":" + port);
        if (pool == null) {
            initialPool();
            pools.put(ip + ":" + port, pool);
        }
        
        // The caller owns the borrowed connection and must give it back with closeConn or
        // Jedis.close.
        return pool.getResource();
    }
    
    /**
     * 释放连接
     */
    public static void closeConn(Jedis jedis) {
    	if (jedis != null) {
    		jedis.close();
    	} 
    }
    
    /** 关闭连接池 */
    public static synchronized void closePool() {
    	for (JedisPool p : pools.values())
    		if (p != null)
    			p.close();
    }
}
