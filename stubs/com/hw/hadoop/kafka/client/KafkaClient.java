package com.hw.hadoop.kafka.client;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;

import java.util.Properties;

/**
 * 替代厂商库 hw-hadoop 的 KafkaClient：只有 publiccode 调用的成员，交给 kafka-clients 的 KafkaProducer 发送（groupID 是消费组名，发送时不用）。
 * valueType 为 "byte[]" 时值按字节数组发送，否则按字符串。
 */
public class KafkaClient<T> {
    private final String topicName;
    private final KafkaProducer<String, T> producer;

    public KafkaClient(String servers, String topicName, String groupID, String valueType) {
        this.topicName = topicName;
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, servers);
        props.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        props.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG,
                "byte[]".equals(valueType) ? ByteArraySerializer.class.getName() : StringSerializer.class.getName());
        producer = new KafkaProducer<>(props);
    }

    /** 发送到本客户端的主题 */
    public void send(T value) {
        send(value, topicName);
    }

    /** 发送到指定主题，返回时消息已被服务器确认 */
    public void send(T value, String topicName) {
        try {
            producer.send(new ProducerRecord<>(topicName, value)).get();
        } catch (Exception ex) {
            throw new IllegalStateException("Kafka send to " + topicName + " failed", ex);
        }
    }
}
