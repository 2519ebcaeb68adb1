/*
 * Wraps one Redis connection, to either a single server or a sharded set, chosen by whether the
 * connection string contains a comma. The constructor optionally registers a pool, then init opens
 * the connection and its pipeline. Each command routes to whichever of jedis or shardedJedis is
 * set. On any exception a command closes and reopens the connection and returns a fallback value
 * instead of throwing. Callers must call close when done.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.PipelineBase;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPipeline;

/**
 * 
 * @Description
 * 1、建立一个获取Redis连接的基类。connStr为Redis连接字符串；
 * 2、连接字符串格式：ip:port/db；例如：192.168.1.100:6379/1；
 * 3、如果为多个Redis集群，使用逗号分隔多个集群ip端口；例如：192.168.1.100:6379,192.168.1.101:6379
 */
public class RedisBase {
	/**
	 * init sets either jedis or shardedJedis, never both, and the command methods test jedis first
	 * and otherwise use shardedJedis.
	 */
	private Jedis jedis = null;
	private Pipeline pipeline = null;
	private ShardedJedis shardedJedis = null;
	private ShardedJedisPipeline shardedPipeline = null;
	
	private String mConnStr;
	
	public RedisBase(String connStr) {
		mConnStr = connStr;
		
		// The pool init calls only record the target server or shards; the pool itself is built on
		// the first getConn.
		if (Redis.pool_enable) {
			if (mConnStr.indexOf(",") >= 0) {
				// 集群连接池
				ShardedRedisPool.init(mConnStr);
			} else {
				// 单例连接池
				RedisPool.init(mConnStr);
			}
		}

		init();
	}
	
	private void init() {
		if (mConnStr.indexOf(",") >= 0) {
			String[] servers = mConnStr.split(",");
			List<JedisShardInfo> shards = new ArrayList<JedisShardInfo>();
			for (int i = 0; i < servers.length; i++) {
				shards.add(new JedisShardInfo(servers[i]));
			}
			if (Redis.pool_enable) {
				// Borrowed from the pool keyed by the whole connection string.
				shardedJedis = ShardedRedisPool.getConn(mConnStr);
			} else {
				shardedJedis = new ShardedJedis(shards);
			}
			
			// The pipeline belongs to this connection, so it is rebuilt each time init runs.
			shardedPipeline = shardedJedis.pipelined();		// 管线建立命令集
		} else {
			Redis.RedisInfo redisInfo =	Redis.RedisInfo.toRedisInfo(mConnStr);
			
			if (Redis.pool_enable) {
				jedis = RedisPool.getConn(mConnStr);
			} else {
				jedis = new Jedis(redisInfo.ip, redisInfo.port);
			}
			
			// Database 0 needs no select; a nonzero db is selected on this connection, whether it
			// was borrowed from a pool or opened directly.
			if (redisInfo.db != 0)
				jedis.select(redisInfo.db);
			pipeline = jedis.pipelined();		// 管线建立命令集
		}
	}
	
	/** 需要关闭连接 */
	public void close() {
		// When the connection was borrowed from a Jedis pool, close returns it to the pool instead
		// of ending it.
		if (jedis != null)
			jedis.close();
		
		if (shardedJedis != null)
			shardedJedis.close();
		
		// With all four fields cleared, pipeline() returns null after close.
		jedis = null;
		pipeline = null;
		shardedJedis = null;
		shardedPipeline = null;
	}
	
	private void reset() {
		// Drops the connection that just failed and opens a fresh one the same way the constructor
		// did, without repeating the pool registration.
		close();
		init();
	}
	
	public Long lpush(String key, String... strings) {
		try {
			if (jedis != null) {
				return jedis.lpush(key, strings);
			} else {
				return shardedJedis.lpush(key, strings);
			}
		} catch (Exception e) {
			// LPUSH succeeds with the new list length, at least 1, so -1 marks a failure.
			reset();
			return -1L;
		}
	}

	public String rpop(String key) {
		try {
			if (jedis != null) {
				return jedis.rpop(key);
			} else {
				return shardedJedis.rpop(key);	
			}
		} catch (Exception e) {
			reset();
			// A missing key gives null from Jedis while a failure gives an empty string, so the
			// two cases can be told apart.
			return "";
		}
	}
	
	public String get(String key) {
		try {
			if (jedis != null) {
				return jedis.get(key);
			} else {
				return shardedJedis.get(key);
			}
		} catch (Exception e) {
			reset();
			// As with rpop, null means a missing key and an empty string means a failure.
			return "";
		}
	}

	public byte[] get(byte[] key) {
		try {
			if (jedis != null) {
				return jedis.get(key);
			} else {
				return shardedJedis.get(key);
			}
		} catch (Exception e) {
			reset();
			// Here a failure and a missing key both give null.
			return null;
		}
	}
	
	public String set(String key, String value) {
		try {
			if (jedis != null) {
				return jedis.set(key, value);
			} else {
				return shardedJedis.set(key, value);
			}
		} catch (Exception e) {
			reset();
			// A successful SET returns OK, so an empty string marks a failure.
			return "";
		}
	}
	
	public String set(byte[] key, byte[] value) {
		try {
			if (jedis != null) {
				return jedis.set(key, value);
			} else {
				return shardedJedis.set(key, value);
			}
		} catch (Exception e) {
			reset();
			return "";
		}
	}
	
	public long expire(String key, int seconds) {
		try {
			if (jedis != null) {
				return jedis.expire(key, seconds);
			} else {
				return shardedJedis.expire(key, seconds);
			}
		} catch (Exception e) {
			reset();
		}
		
		// Reached only after an exception; EXPIRE itself answers 1 or 0, so -1 marks a failure.
		return -1;
	}
	
	public boolean exists(String key) {
		try {
			if (jedis != null) {
				return jedis.exists(key);
			} else {
				return shardedJedis.exists(key);
			}
		} catch (Exception e) {
			reset();
		}
		
		// After an error, false looks the same as a missing key.
		return false;
	}

	public PipelineBase pipeline() {
		// Returns the pipeline for the active mode; queued commands run only when the caller syncs
		// it.
		if (shardedPipeline != null) {
			return shardedPipeline;
		} else {
			return pipeline;
		}
	}
}
