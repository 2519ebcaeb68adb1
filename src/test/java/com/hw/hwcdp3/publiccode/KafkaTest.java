/*
 * Sends a unique text through KafkaPicCreate to the configured PicCreate topic and to an
 * explicitly named topic, then reads each back from a real Kafka at Kafka.kafkaServer with a fresh
 * consumer and compares the decoded bytes.
 */
package com.hw.hwcdp3.publiccode;

import com.hw.hwcdp3.publiccode.config.Kafka;
import com.hw.hwcdp3.publiccode.mq.KafkaPicCreate;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/** J5：消息以 UTF-8 文本到达真实 Kafka 的配置主题或指定主题 */
class KafkaTest {

    /**
     * Uses a new random group id with earliest offset reset, so it reads the topic from the
     * beginning and sees messages sent before it subscribed. It polls in 500 ms steps for up to 30
     * s and returns the first value whose UTF-8 decoding equals expected, or null on timeout.
     */
    private static String readOne(String topic, String expected) {
        try (KafkaConsumer<String, byte[]> consumer = new KafkaConsumer<>(Map.of(
                "bootstrap.servers", Kafka.kafkaServer, "group.id", UUID.randomUUID().toString(),
                "auto.offset.reset", "earliest",
                "key.deserializer", "org.apache.kafka.common.serialization.StringDeserializer",
                "value.deserializer", "org.apache.kafka.common.serialization.ByteArrayDeserializer"))) {
            consumer.subscribe(List.of(topic));
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end)
                for (ConsumerRecord<String, byte[]> record : consumer.poll(Duration.ofMillis(500))) {
                    String text = new String(record.value(), java.nio.charset.StandardCharsets.UTF_8);
                    // Messages left by earlier runs never match, because each expected text
                    // contains a fresh UUID.
                    if (text.equals(expected)) return text;
                }
            return null;
        }
    }

    @Test
    void sendStrArrivesOnTopics() {
        // The Chinese characters check UTF-8 encoding end to end, and the UUID makes the text
        // unique per run.
        String text = "雷达图片 " + UUID.randomUUID();
        KafkaPicCreate kafka = new KafkaPicCreate("publiccode-test");
        kafka.sendStr(text);
        // The two-argument overload sends to the given topic instead of the configured one.
        kafka.sendStr(text + " other", "PublicCodeTest");
        assertEquals(text, readOne(Kafka.kafkaTopic_PicCreate, text));
        assertEquals(text + " other", readOne("PublicCodeTest", text + " other"));
    }
}
