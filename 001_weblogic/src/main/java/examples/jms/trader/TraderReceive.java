/*
 * Client that receives trade orders from a topic and carries them out through a remote Trader bean
 * inside a user transaction. init resolves the factory, topic, bean home and UserTransaction
 * through JNDI, creates a durable subscriber and starts the connection. processMessages then
 * blocks on receive in an endless loop. Each map message is read for trade type, symbol and share
 * count; a buy or sell is called on the bean and committed, while any other type is rolled back.
 * Failures are printed, and the loop goes on to the next message.
 */
package examples.jms.trader;

import examples.ejb.basic.statelessSession.TradeResult;
import examples.ejb.basic.statelessSession.Trader;
import examples.ejb.basic.statelessSession.TraderHome;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class TraderReceive 
{
    public static final String JNDI_FACTORY = 
        "weblogic.jndi.WLInitialContextFactory";
    public static final String JMS_FACTORY  = 
        "jms.connection.traderFactory";
    public static final String EJB_HOME     = 
        "statelessSession.TraderHome";
    public static final String TOPIC        = 
        "javax.jms.exampleTopic";
    public static final String TX           = 
        "javax.transaction.UserTransaction";

    private TopicConnectionFactory connectionFactory;
    private TopicConnection connection;
    private TopicSession session;
    private TopicSubscriber subscriber;
    private Topic topic;

    private Trader ejbTrader;
    private UserTransaction tx;

    public void processMessages() {

        while (true) {
            try {
                System.out.println("Waiting to receive message...");
                Message msg = subscriber.receive();

                // Messages of other types are received and dropped without starting a transaction.
                if (msg instanceof MapMessage) {
                    Exception rex = null;
                    try {
                        // The transaction begins before the map fields are read. A failure reading
                        // them therefore reaches the outer JMSException handler, which rolls back.
                        tx.begin();
                        
                        MapMessage mm = (MapMessage)msg;
                        mm.getString("CustomerName");
                        String type = mm.getString("TradeType");
                        String symbol = mm.getString("Symbol");
                        int quantity = mm.getInt("Shares");

                        try {
                            TradeResult tr = null;
                            // Type matching ignores case, so "BUY" and "Sell" are accepted; a null
                            // type falls through to the rollback branch.
                            if ("buy".equalsIgnoreCase(type)) {
                                // buy and sell return a TradeResult, whose traded count is printed
                                // before the commit.
                                tr = ejbTrader.buy(symbol, quantity);
                                System.out.println(
                                    "Bought " + tr.getNumberTraded());
                                tx.commit();
                            }
                            else if ("sell".equalsIgnoreCase(type)) {
                                tr = ejbTrader.sell(symbol, quantity);
                                System.out.println("Sold " + tr.getNumberTraded());
                                tx.commit();
                            }
                            else {
                                System.out.println("Rolling Back Transaction");
                                tx.rollback();
                                System.out.println("Unknown TradeType: " + type);
                            }
                        }
                        catch (RemoteException ex) { 
                            rex = ex;
                            tx.rollback();
                        }
                        catch (RollbackException ex) { 
                            rex = ex;
                        }
                        catch (HeuristicMixedException ex) { 
                            rex = ex;
                        }
                        catch (HeuristicRollbackException ex) { 
                            rex = ex;
                        }
                        if (rex != null) {
                            rex.printStackTrace();
                        }
                    }
                    catch (SystemException se) {
                        se.printStackTrace();
                    }
                    catch (NotSupportedException se) {
                        se.printStackTrace();
                    }
                }
            }
            catch (JMSException ex) {
                try {
                    // Rollback is tried only while a transaction is associated with this thread. A
                    // SystemException from it is ignored, so the JMS error is still printed.
                    if (tx.getStatus() != Status.STATUS_NO_TRANSACTION) {
                        tx.rollback();
                    }
                }
                catch (SystemException se) {
                }
                ex.printStackTrace();
            }
        }
    }

    public void init(Context ctx, String topicName)
        throws NamingException, JMSException, RemoteException, CreateException 
    {
        connectionFactory = (TopicConnectionFactory)ctx.lookup(JMS_FACTORY);
        connection = connectionFactory.createTopicConnection();
        session = connection.createTopicSession(
            false, Session.AUTO_ACKNOWLEDGE);
        try {
            topic = (Topic) ctx.lookup(topicName);
        }
        catch (NamingException ne) {
            topic = session.createTopic(topicName);
            ctx.bind(topicName, topic);
        }

        // This is a durable subscription named traderReceive, so messages published while this
        // client is not connected are kept for it.
        subscriber = session.createDurableSubscriber(
            topic, "traderReceive");

        TraderHome ejbHome = (TraderHome)ctx.lookup(EJB_HOME);
        ejbTrader = ejbHome.create();
        tx = (UserTransaction) ctx.lookup(TX);

        connection.start();
    }

    public void close()
        throws JMSException 
    {
        // Closes the subscriber, the session, then the connection: the reverse of their creation
        // order in init.
        subscriber.close();
        session.close();
        connection.close();
    }

    public static void main(String [] args)
        throws Exception
     {
        if (args.length != 1) {
            System.out.println(
                "Usage: java examples.jms.trader.TraderReceive WebLogicURL");
            return;
        }
        InitialContext ic = getInitialContext(args[0]);

        TraderReceive tr = new TraderReceive();
        tr.init(ic, TOPIC);
        tr.processMessages();
        tr.close();
    }

    private static InitialContext getInitialContext(String url)
        throws NamingException 
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
        env.put(Context.PROVIDER_URL, url);
        return new InitialContext(env);
    }
}
