package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.TemporaryTopic;
import javax.jms.Topic;

public interface JMSTopicSessionRemote extends JMSSessionRemote {

    TemporaryTopicImpl createTemporaryTopic() throws JMSException;

    int addDurableSubscriber(Topic topic, String name, String selector,
                             boolean noLocal) throws JMSException;

    Topic createTopic(String topicName) throws JMSException;

    void deleteTemporaryTopic(TemporaryTopic topic) throws JMSException;

    void unsubscribe(String name) throws JMSException;
}
