/*
 * Redis connection to the servers given by Redis.redis_w_rad_p, with all behaviour from RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 雷达队列服务器池 */
public class RedisRAD extends RedisBase {
	public RedisRAD() {
		super(Redis.redis_w_rad_p);
	}
}
