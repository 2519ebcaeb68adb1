/*
 * Redis connection to the server or shards given by Redis.redis_common, with all behaviour from
 * RedisBase.
 */
package com.hw.hwcdp3.publiccode.persist.redis;

import com.hw.hwcdp3.publiccode.config.Redis;

/** 现实时点预报产品通用Redis服务器队列池 */
public class RedisCommon extends RedisBase {
	public RedisCommon() {
		super(Redis.redis_common);
	}
}
