package weblogic.jms.common;

import javax.jms.Queue;

public class QueueImpl extends DestinationImpl implements Queue {

    public QueueImpl(String name) {
        super(name, QUEUE);
    }

    public String getQueueName() {
        return getName();
    }
}
