package examples.xml.biztalk;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * Sends documents to a BizServer's queue, as JMS text messages.
 */
public class BizAdapter {
    private QueueConnection qcon;
    private QueueSender qsender;
    private TextMessage msg;

    /**
     * Connects to the queue bound in JNDI under queueName.
     */
    public void initOutQ(String queueName) throws NamingException, JMSException {
        if (qcon != null) {
            qcon.close();
            qcon = null;
        }
        Context ctx = new Environment().getInitialContext();
        boolean ok = false;
        try {
            qcon = ((QueueConnectionFactory) ctx.lookup(BizServer.JMS_FACTORY)).createQueueConnection();
            QueueSession session = qcon.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            qsender = session.createSender((Queue) ctx.lookup(queueName));
            msg = session.createTextMessage();
            qcon.start();
            ok = true;
        } finally {
            try {
                if (!ok && qcon != null) {
                    qcon.close();
                    qcon = null;
                }
            } finally {
                ctx.close();
            }
        }
    }

    public void send(String s) throws JMSException {
        msg.setText(s);
        qsender.send(msg);
    }
}
