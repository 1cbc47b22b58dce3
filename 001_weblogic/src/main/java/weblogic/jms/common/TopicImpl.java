package weblogic.jms.common;

import javax.jms.Topic;

public class TopicImpl extends DestinationImpl implements Topic {

    public TopicImpl(String name) {
        super(name, TOPIC);
    }

    public String getTopicName() {
        return getName();
    }
}
