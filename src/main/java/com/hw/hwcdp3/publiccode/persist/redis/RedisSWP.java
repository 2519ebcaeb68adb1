/*
 * Redis connection to the servers given by Redis.redis_w_swp_p, with all behaviour from RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 现实时点预报产品SWAN队列池 */
public class RedisSWP extends RedisBase {
	public RedisSWP() {
		super(Redis.redis_w_swp_p);
	}
}
