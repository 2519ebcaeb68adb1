/*
 * Redis connection to the servers given by Redis.redis_w_zdz_p, with all behaviour from RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 自动站队列服务器池 */
public class RedisZDZ extends RedisBase {
	public RedisZDZ() {
		super(Redis.redis_w_zdz_p);
	}
}
