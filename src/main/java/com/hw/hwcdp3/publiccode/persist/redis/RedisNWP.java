/*
 * Redis connection to the servers given by Redis.redis_w_nwp_p, with all behaviour from RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 模式预报队列服务器 */
public class RedisNWP extends RedisBase {
	public RedisNWP() {
		super(Redis.redis_w_nwp_p);
	}
}
