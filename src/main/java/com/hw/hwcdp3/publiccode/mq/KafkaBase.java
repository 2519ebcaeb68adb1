/*
 * Kafka client fixed to byte-array messages, with the broker address taken from configuration and
 * helpers that send strings as UTF-8 bytes. Subclasses supply the topic, and the consumer group
 * defaults to the running jar's name.
 */
package com.hw.hwcdp3.publiccode.mq;

import com.hw.hadoop.kafka.client.KafkaClient;
import com.hw.hwcdp3.publiccode.config.Kafka;
import com.hw.hwcdp3.publiccode.global.SystemInit;

import java.io.UnsupportedEncodingException;

/**
 * Kafka基类
 *
 */
public class KafkaBase extends KafkaClient<byte[]>{
	public KafkaBase(String topicName, String groupID) {
		// 键值为byte[]
		super(Kafka.kafkaServer, topicName, groupID, "byte[]");
	}
	
	/**
	 * The running jar's name serves as the consumer group.
	 */
	public KafkaBase(String topicName) {
		this(topicName, SystemInit.jarName);
	}
	
	public KafkaBase() {
		this("");
	}
	
	/**
	 * 基于键值为byte[]的KafkaClient的扩展，增加方便的byte[]和字符串之间转换
	 */
	public void sendStr(String str) {
		// Every Java platform supports UTF-8, so this exception cannot arise; the empty catch only
		// satisfies the checked signature.
		try {
			send(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			
		}
	}
	
	public void sendStr(String str, String topicName) {
		try {
			// Sends to the topic passed in rather than the one set at construction.
			send(str.getBytes("UTF-8"), topicName);
		} catch (UnsupportedEncodingException e) {
			
		}
	}
}
