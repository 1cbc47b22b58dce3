/*
 * Runs a shared drawing board: each mouse release in the panel is published to a JMS topic as a
 * point message, and every copy of the program draws the points it receives back from that topic.
 * Coordinates travel on a 0–1000 scale, so windows of different sizes place the same point
 * proportionally. Points the user has sent are marked with dark grey dots until they come back
 * through the subscriber, which runs on a JMS thread while painting runs on the AWT thread. Both
 * threads share the point lists and the off-screen buffer, so the methods that touch them
 * synchronize on the panel. A Transacted mode routes points through a transacted session, which
 * holds them until Commit or discards them on Rollback.
 */
package examples.jms.drawdemo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageProducer;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Collaborative Drawing Utility. Draw images on the screen and see images
 * drawn by other JMSDrawDemo processes on the screen. This programs shows
 * how to send messages including transactional messages.
 *
 * Message content is as follows:
 *    points (x and y as integer)
 *    command (String)
 *
 * Usage: java examples.jms.drawdemo.JMSDrawDemo <url> [DurableSubscriberID]
 *
 *
 */
public class JMSDrawDemo extends JPanel
  implements MouseListener, MessageListener, ActionListener {

  //jms
  public static final String JNDI_FACTORY = "weblogic.jndi.WLInitialContextFactory";
  public static final String JMS_FACTORY = "javax.jms.TopicConnectionFactory";
  public static final String TOPIC = "javax.jms.exampleTopic";


  /**
   * Holds the topic connection factory looked up from JNDI; initJMS fills this and the fields
   * below before the panel accepts any clicks.
   */
  private TopicConnectionFactory connectionFactory;
  private TopicConnection connection;
  private TopicSession session;
  /**
   * Transacted session: messages published through publisherTX stay pending until
   * sessionTX.commit() and are dropped by rollback().
   */
  private TopicSession sessionTX;
  private TopicPublisher publisher;
  private TopicPublisher publisherTX;
  private TopicSubscriber subscriber;
  private Topic topic;
  /**
   * Reused for every point message; publishPoint overwrites its x and y properties before each
   * send.
   */
  private Message msg;


  //drawing tracking
  private boolean isTransacted;
  private Image image;
  private boolean imageLoaded;
  private int imageWidth, imageHeight;
  /**
   * Points received back from the topic, in normalized 0–1000 coordinates; paint redraws all of
   * them when it rebuilds the buffer.
   */
  private Vector points = new Vector();
  /**
   * Points published by this window but not yet received back; updateImage removes each one as it
   * arrives.
   */
  private Vector pointsSent = new Vector();

  //drawing utilities
  private Image offScreenImage;
  /**
   * Drawing surface of offScreenImage; received points are drawn onto it as they arrive rather
   * than on every paint.
   */
  private Graphics offScreenGraphics;

  //JFC elements
  private JButton commitButton;
  private JButton rollbackButton;
  private JButton clearButton;
  private JButton quitButton;
  private JCheckBox transactedCheckBox;
  private JCheckBox persistentCheckBox;

  /**
   * Panel size from the latest paint, used to scale between pixels and the 0–1000 range.
   */
  private Dimension d;

  //resource location
  public static final String IMAGE = "/weblogic/graphics/truck32x32.gif";

  public JMSDrawDemo(
    JFrame parent, String url, String durableName)
      throws NamingException, JMSException {

    //init UI
    parent.getContentPane().add(this, BorderLayout.CENTER);
    parent.getContentPane().add(makeControlPanel(), BorderLayout.SOUTH);
    // loadImage blocks until the image has fully loaded, so imageWidth and imageHeight are known
    // before any point is drawn.
    image = loadImage(IMAGE);
    //init jms
    initJMS(url, durableName);

    // The mouse listener is added after initJMS, so a click cannot reach publishPoint before the
    // publishers exist.
    this.addMouseListener(this);
  }

  private void initJMS(String url, String durableName)
    throws NamingException, JMSException{

    boolean localOnly = false;
    //Set up JNDI Context
    InitialContext ic = getInitialContext(url);

    //Lookup Connection Factory
    connectionFactory = (TopicConnectionFactory)
                        ic.lookup(JMS_FACTORY);

    //Create JMS resources
    connection = connectionFactory.createTopicConnection();
    // A durable subscription is identified by this client ID together with the durable name given
    // on the command line.
    connection.setClientID("JMSDrawDemo");
    session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
    sessionTX = connection.createTopicSession(true, Session.AUTO_ACKNOWLEDGE);

    // If the topic is not bound in JNDI, it is created from the session and bound under the same
    // name.
    try {
      topic = (Topic) ic.lookup(TOPIC);
    } catch (NamingException ne) {
      topic = session.createTopic(TOPIC);
      ic.bind(TOPIC, topic);
    }

    //create non TX publisher
    publisher = session.createPublisher(topic);
    // tx publisher
    publisherTX  = sessionTX.createPublisher(topic);


    //create subscriber
    if(durableName == null){
      // The selector "TRUE" matches every message. noLocal is false, so this window receives its
      // own points; that is how entries leave pointsSent.
      subscriber = session.createSubscriber(
          topic, "TRUE" , localOnly);
    }else{
      subscriber = session.createDurableSubscriber(
          topic, durableName, "TRUE" , localOnly);
    }

    //set listener, this class implements MessageListener
    subscriber.setMessageListener(this);

    //create a Message to use over and over.
    msg = session.createMessage();

    //Start the connection
    connection.start();
  }

  /**
   * Publish Points
   */
  private void publishPoint(int x, int y) {
    try {
      // Priority 5 and the default time-to-live apply to every point. deliveryMode() reads the
      // Persistent box at send time, so toggling it affects the next message.
      msg.setIntProperty("x",x);
      msg.setIntProperty("y",y);
      pointsSent.addElement(new Point(x,y));

      // In transacted mode the point is held in sessionTX until Commit, but it is still recorded
      // in pointsSent and shown as a grey dot.
      if (isTransacted){
        publisherTX.publish(msg, deliveryMode(),
            5,  Message.DEFAULT_TIME_TO_LIVE);
      }else{
        publisher.publish(msg, deliveryMode(),
            5,  Message.DEFAULT_TIME_TO_LIVE);
      }
    } catch (JMSException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Published clear Screen..
   * The clear command is published through the non-transacted publisher
   * so that every subscriber, including this one, clears its screen.
   */
  private void publishClear() {
    try {
      Message message = session.createMessage();
      message.setStringProperty("command", "clearScreen");
      publisher.publish(message, deliveryMode(),
            5,  Message.DEFAULT_TIME_TO_LIVE);
    } catch (JMSException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * JMS onMessage in the subscriber side.
   */
  public void onMessage(Message msg) {
    try {
      // Clear messages carry a "command" property. Any other message is read as a point with
      // integer x and y properties.
      String command = msg.getStringProperty("command");
      if (command != null && command.equals("clearScreen")) {
        clearScreen();
      } else {
        int x = msg.getIntProperty("x");
        int y = msg.getIntProperty("y");
        updateImage(new Point(x, y));
      }

    } catch (JMSException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Clean up jms resources and exit
   */
  final void exit() {
    // Closes producers and the subscriber before their sessions, and the sessions before the
    // connection. The process exits even if a close fails.
    try {
      publisher.close();
      publisherTX.close();
      subscriber.close();
      session.close();
      sessionTX.close();
      connection.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    System.exit(0);
  }



  //----------------------------------------------------------------------------
  //    Remaining methods are for utilities in demo
  //----------------------------------------------------------------------------

  private JPanel makeControlPanel() {
    JPanel controlPanel = new JPanel();

    persistentCheckBox = new JCheckBox("Persistent");
    persistentCheckBox.addActionListener(this);
    controlPanel.add(persistentCheckBox);

    transactedCheckBox = new JCheckBox("Transacted");
    transactedCheckBox.addActionListener(this);
    controlPanel.add(transactedCheckBox);

    commitButton = new JButton("Commit");
    commitButton.setEnabled(false);
    commitButton.addActionListener(this);
    controlPanel.add(commitButton);
    rollbackButton = new JButton("Rollback");
    rollbackButton.setEnabled(false);
    rollbackButton.addActionListener(this);
    controlPanel.add(rollbackButton);

    clearButton = new JButton("Clear");
    clearButton.addActionListener(this);
    controlPanel.add(clearButton);
    quitButton = new JButton("Quit");
    quitButton.addActionListener(this);
    controlPanel.add(quitButton);

    return controlPanel;
  }

  /**
   * The buffer is rebuilt only when it is missing or the panel size has changed. A rebuild redraws
   * every received point, then the grey dots for points still in flight.
   */
  public synchronized void paint(Graphics g) {
    g.setColor(Color.black);
    d = getSize();

    if ((offScreenImage == null) ||
        (d.width  != offScreenImage.getWidth(null)) ||
        (d.height != offScreenImage.getHeight(null))) {

      offScreenImage = createImage(d.width, d.height);
      offScreenGraphics = offScreenImage.getGraphics();
      Enumeration e = points.elements();
      while (e.hasMoreElements()) {
        Point p = (Point) e.nextElement();
        // Scales back to pixels: for a 300-pixel-wide panel, x = 500 becomes 150, minus half the
        // image width so the image is centred on the point.
        offScreenGraphics.drawImage(image,
                                    p.x * d.width/1000 - imageWidth/2,
                                    p.y * d.height/1000 - imageHeight/2,
                                    this);
      }

      //those points that we have sent and not received are marked with darker grey
      Enumeration e2 = pointsSent.elements();
      while (e2.hasMoreElements()) {
        Point p = (Point) e2.nextElement();
        offScreenGraphics.setColor(Color.darkGray);
        offScreenGraphics.fillOval(p.x * d.width/1000 - 5, p.y * d.height/1000 - 5, 10, 10);
      }
    }
    g.drawImage(offScreenImage, 0, 0, this);
  }

  public Dimension getPreferredSize() { return new Dimension(300, 300); }

  /**
   * Runs on the JMS delivery thread. Point.equals compares x and y, so removeElement clears the
   * first matching pending point, and the image is drawn straight into the existing buffer.
   */
  private synchronized void updateImage(Point p) {
    points.addElement(p);
    pointsSent.removeElement(p);
    // The buffer is null until the first paint, or after a clear or rollback; the next paint then
    // redraws from points instead.
    if (offScreenGraphics != null) {
      offScreenGraphics.drawImage(image,
                                  p.x * d.width/1000 - imageWidth/2,
                                  p.y * d.height/1000 - imageHeight/2,
                                  this);
    }
    repaint();
  }

  public void mousePressed(MouseEvent event) { }
  public void mouseClicked(MouseEvent event) { }
  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }

  public void mouseReleased(MouseEvent event) {
    // Normalizes to 0–1000: in a 300-pixel-wide panel, a release at x = 150 gives 150 * 1000 / 300
    // = 500.
    int x = event.getX() * 1000 / d.width;
    int y = event.getY() * 1000 / d.height;

    //enable transaction buttons once something has been set
    if (isTransacted){
      commitButton.setEnabled(true);
      rollbackButton.setEnabled(true);
    }

    // Draws the pending-point marker at the raw pixel position, before publishing.
    offScreenGraphics.setColor(Color.darkGray);
    offScreenGraphics.fillOval(event.getX() - 5,event.getY() - 5, 10, 10);

    publishPoint(x, y);
    repaint();
  }


  private void setTransacted(boolean transacted) {
    // Turning transacted mode off first rolls back any uncommitted points. Turning it on only sets
    // the flag.
    if (transacted != isTransacted) {
      if (!transacted) {
        doRollback();
      }
      isTransacted = transacted;
    }
  }

  /**
   * Action performed
   */
  public void actionPerformed(ActionEvent event) {

    if (event.getSource() == transactedCheckBox) {
      setTransacted(transactedCheckBox.isSelected());
    } else if (event.getSource() == commitButton) {
      doCommit();
    } else if (event.getSource() == rollbackButton) {
      doRollback();
    } else if (event.getSource() == clearButton) {
      //Publish clear
      publishClear();
    } else if (event.getSource() == quitButton) {
      exit();
    }
  }

  /**
   * Commit drawing to JMS
   */
  private void doCommit() {
    try {
      // Commit releases the pending points to the topic. Their grey dots stay until each point
      // comes back through onMessage.
      sessionTX.commit();
      commitButton.setEnabled(false);
      rollbackButton.setEnabled(false);
      this.repaint();
    } catch (javax.jms.JMSException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Remove these drawings from JMS
   */
  private void doRollback() {
    try {
      // Rollback discards the pending transacted messages. It then clears every pending marker and
      // nulls the buffer, so the next paint redraws only received points.
      sessionTX.rollback();
      pointsSent.removeAllElements();
      commitButton.setEnabled(false);
      rollbackButton.setEnabled(false);
      offScreenImage = null;
      this.repaint();
    } catch (javax.jms.JMSException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Local clear activity of screen
   */
  private synchronized void clearScreen() {
    // A clear that arrives while transacted also rolls back this window's uncommitted points.
    if (isTransacted) {
      doRollback();
    }
    pointsSent.removeAllElements();
    points.removeAllElements();
    offScreenImage = null;
    repaint();
  }

  private int deliveryMode() {
    // Read on each publish, so the checkbox needs no listener state of its own.
    if (persistentCheckBox.isSelected())
      return DeliveryMode.PERSISTENT;
    else
      return DeliveryMode.NON_PERSISTENT;
  }

  public Image loadImage(String imgFile) {
    try {
      URL url = this.getClass().getResource(imgFile);
      // The panel is passed as the ImageObserver, so loading progress calls back into imageUpdate
      // below.
      image = Toolkit.getDefaultToolkit().createImage((ImageProducer) url.getContent());
      synchronized (this) {
        imageWidth = image.getWidth(this);
        imageHeight = image.getHeight(this);
        // A width or height of zero or less means the image is still loading. wait() releases the
        // monitor until imageUpdate sets imageLoaded and calls notify.
        if (imageWidth <= 0 || imageHeight <= 0) {
          imageLoaded = false;
          while (!imageLoaded) {
            wait();
          }
        }
        imageWidth = image.getWidth(this);
        imageHeight = image.getHeight(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return image;
  }

  public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
    // Once ALLBITS is reported, the loader is woken and false is returned to stop further updates.
    // Otherwise true keeps the updates coming.
    if (img == image && (infoflags & ALLBITS) == ALLBITS) {
      synchronized (this) {
        imageLoaded = true;
        notify();
      }
      return false;
    }
    return true;
  }

  /**
   * Main
   */
  public static void main(String[] args) {

    String url = null;
    String durableName = null;
    String title = "JMSDrawDemo";

    if (args.length > 0) {
      url = args[0];
    } else {
      System.out.println("Usage: java examples.jms.drawdemo.JMSDrawDemo <url> [DurableSubscriberID]");
      System.exit(1);
    }

    // An optional second argument selects a durable subscription and is shown in the window title.
    if (args.length > 1) {
      durableName = args[1];
      title += " (" + durableName + ")";
    }

    final JFrame f = new JFrame(title);

    f.setForeground(Color.black);
    f.setBackground(Color.lightGray);
    f.getContentPane().setLayout(new BorderLayout());

    try {
      final JMSDrawDemo demo = new JMSDrawDemo(
            f, url, durableName);
      // Closing the window goes through exit() so the JMS resources are closed before the process
      // ends.
      f.addWindowListener(new WindowAdapter() {

        public void windowClosing(WindowEvent event) {
          demo.exit();
        }
      });
    } catch (NamingException ne) {
      System.out.println("Error attaching to server, url=" + url);
      System.exit(0);
    } catch (javax.jms.JMSException ne) {
      ne.printStackTrace();
      System.exit(0);
    }

    f.pack();
    f.setVisible(true);
  }

  private static InitialContext getInitialContext(String url)
    throws NamingException
  {
    //Set up JNDI Context
    Hashtable h = new Hashtable();
    // Builds a WebLogic JNDI context for the server URL given on the command line, with no
    // credentials.
    h.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
    h.put(Context.PROVIDER_URL, url);

    return  new InitialContext(h);
  }
}
