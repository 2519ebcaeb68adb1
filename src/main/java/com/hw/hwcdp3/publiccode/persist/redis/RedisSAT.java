/*
 * Redis connection to the servers given by Redis.redis_w_sat_p, with all behaviour from RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 卫星队列服务器池 */
public class RedisSAT extends RedisBase {
	public RedisSAT() {
		super(Redis.redis_w_sat_p);
	}
}
