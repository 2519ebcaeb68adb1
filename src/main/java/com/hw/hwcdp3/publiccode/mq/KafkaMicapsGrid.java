/*
 * Kafka client bound to the configured kafkaTopic_MicapsGrid topic; without a group argument, the
 * jar name is the consumer group.
 */
package com.hw.hwcdp3.publiccode.mq;

import com.hw.hwcdp3.publiccode.config.Kafka;

public class KafkaMicapsGrid extends KafkaBase {
	public KafkaMicapsGrid(String groupID) {
		super(Kafka.kafkaTopic_MicapsGrid, groupID);
	}
	
	public KafkaMicapsGrid() {
		super(Kafka.kafkaTopic_MicapsGrid);
	}
}
