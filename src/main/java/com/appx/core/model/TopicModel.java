/*
 * Read-only pair of a topic id and a topic name, both kept as strings.
 */
package com.appx.core.model;

public class TopicModel {
    private String topicid;
    private String topic_name;

    public String getTopicid() {
        return topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }
}
