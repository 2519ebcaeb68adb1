/*
 * Kafka client bound to the configured kafkaTopic_PicCreate topic, using the caller's consumer
 * group or, if none is given, the jar name.
 */
package com.hw.hwcdp3.publiccode.mq;

import com.hw.hwcdp3.publiccode.config.Kafka;

/**
 * 实时点预报图片生成队列消息类。所有实时点预报图片队列使用方法看这个类的代码写法
 * @Description 
 * 运行代码中的groupID将作为队列的消费组名
 */
public class KafkaPicCreate extends KafkaBase {
	public KafkaPicCreate(String groupID) {
		super(Kafka.kafkaTopic_PicCreate, groupID);
	}
	
	public KafkaPicCreate() {
		super(Kafka.kafkaTopic_PicCreate);
	}
}
