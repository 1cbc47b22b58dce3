package weblogic.jms.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.JMSException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.QueueImpl;
import weblogic.jms.common.TopicImpl;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

/**
  *  A tree node that has a list of queues or topics for children.
  */
final class JMSDestListMO extends ManagedObject {
  public static final int QUEUE = 1;
  public static final int TOPIC = 2;

  JMSManager manager;  // registrar
  JMSInfoMO root;  // the parent
  /**
   * Any value other than QUEUE or TOPIC shows as "?" in the tree but is handled as a topic list by
   * getManagedProperties.
   */
  int type; // either QUEUE or TOPIC

  // The destinations in this list, so that we can keep from recreating some
  // ManagedObjects every time this node selects.
  private Hashtable prevRegistrations=new Hashtable();

  private static final InterfaceInfo notifyTypes[] = {
    new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
                      NotifyChangeType.NotifyAtInterval),
    new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef",
		      NotifyChangeType.NotifyNone)
  };

  private static final String iAddQueue = "AddQueue".intern();
  private static final String iAddTopic = "AddTopic".intern();
  private static final String iCurQueueMsgs = 
	  "CurrentMessages".intern();
  private static final String iMaxQueueMsgs = 
	  "MaximumMessages".intern();

  private static final ManagedPropertyInfoDef knownQueueProps[] = {
    new ManagedPropertyInfo(iAddQueue, "Add Queue",
                            "Add a queue",
                            NotifyChangeType.NotifyOnChange, 
	                    ModifyType.ModifyChange,
			    DisplayTypeDictionary.command, null),

    new ManagedPropertyInfo(iCurQueueMsgs, "Current Messages",
                            "Total number of messages in all queues",
                            NotifyChangeType.NotifyAtInterval, 
	                    ModifyType.ModifyNone,
			    DisplayTypeDictionary.nonSettableNumber, 
			    DisplayTypeDictionary.stripChart),

    new ManagedPropertyInfo(iMaxQueueMsgs, "Maximum Messages",
                            "Maximum number of messages in JMS at one time",
                            NotifyChangeType.NotifyAtInterval, 
	                    ModifyType.ModifyNone, null, null),
  };

  private static final ManagedPropertyInfoDef knownTopicProps[] = {
    new ManagedPropertyInfo(iAddTopic, "Add Topic",
                            "Add a topic",
                            NotifyChangeType.NotifyOnChange, 
	                    ModifyType.ModifyChange,
			    DisplayTypeDictionary.command, null)
  };

  private static final ManagedPropertyInfoDef addQueueArgInfo[] = {
    new ManagedPropertyInfo("QueueName", "Queue Name",
                            "Name of the queue",
                             NotifyChangeType.NotifyOnChange, 
                             ModifyType.ModifyChange,
			     DisplayTypeDictionary.settableString, null),
    new ManagedPropertyInfo("JNDIName", "Jndi Name",
                            "JNDI Name for the queue",
                             NotifyChangeType.NotifyOnChange, 
                             ModifyType.ModifyChange,
			     DisplayTypeDictionary.settableString, null)
  };

  private static final ManagedPropertyInfoDef addTopicArgInfo[] = {
    new ManagedPropertyInfo("TopicName", "Topic Name",
                            "Name of the topic",
                            NotifyChangeType.NotifyOnChange, 
                            ModifyType.ModifyChange,
			    DisplayTypeDictionary.settableString, null),
    new ManagedPropertyInfo("JNDIName", "Jndi Name",
                            "JNDI Name for the topic",
                             NotifyChangeType.NotifyOnChange, 
                             ModifyType.ModifyChange,
                             DisplayTypeDictionary.settableString, null)
  };

  /**
   * High-water mark of curQueueMsgs, raised by updateStatistics and never lowered.
   */
  long maxQueueMsgs;
  long curQueueMsgs; // number of messages in all queues

  public JMSDestListMO(int type, JMSManager manager, JMSInfoMO root) {
    this.type=type;
    this.manager=manager;
    this.root=root;
  }

  /**
   * Get the MetaData for this managed object.  This tells what kind of
   * information is presented for the node and what nodes can be
   * presented as children.
   *
   * @return MetaData for this managed object
   */
  protected MetaData getManagedObjectMetaData() {
    switch(type) {
      case QUEUE:
        return new MetaData(
                   I18nString.create("Queues",
                                     "Queues"),
                   "/weblogic/admin/images/event.gif",
                   notifyTypes);
      case TOPIC:
        return new MetaData(
                   I18nString.create("Topics",
                                     "Topics"),
                   "/weblogic/admin/images/event.gif",
                   notifyTypes);
      default:
        return new MetaData(
                   I18nString.create("?","?"),
                   "/weblogic/admin/images/event.gif",
                   notifyTypes);
    }
  }

  /**
   * Return the relative of human readable part of the identification of
   * this managed object in its parent. This is the simple name of the
   * node. The only constraint is that it must be unique among all of its
   * sibling managed objects.
   *
   * @return the id of the object in its parent
   */
  public Object getParentRelativeId() {
    switch(type) {
      case QUEUE:
        return "Queues";
      case TOPIC:
        return "Topics";
      default:
        return "?";
    }
  }

  /**
   * Return an instance of all of the managed properties for this 
   * managed object that can be presented, both readable and writeable.
   *
   * @return managed property instances
   */
  public BaseManagedPropertyDef[] getManagedProperties() {
    // The entries of def follow the order of knownQueueProps or knownTopicProps. The two
    // AddQueue/AddTopic argument slots start as empty strings; setManagedPropertyValue reads slot
    // 0 as the destination name and slot 1 as the JNDI name.
    BaseManagedPropertyDef def[];
    if (type==QUEUE) {
      def = new BaseManagedPropertyDef[knownQueueProps.length];
      InfoManagedProperty inProps[] =
	              new InfoManagedProperty[addQueueArgInfo.length];
      inProps[0] = new InfoManagedProperty(addQueueArgInfo[0],
                                           new String(""));
      inProps[1] = new InfoManagedProperty(addQueueArgInfo[1],
                                           new String(""));
      def[0] = new InfoManagedProperty(knownQueueProps[0],
                                       inProps);
      // Each getManagedPropertyValue call refreshes the statistics, so building this list recounts
      // the queues twice.
      def[1] = new InfoManagedProperty(knownQueueProps[1],
                                       getManagedPropertyValue(iCurQueueMsgs));
      def[2] = new InfoManagedProperty(knownQueueProps[2],
                                       getManagedPropertyValue(iMaxQueueMsgs));
    } else {
      def = new BaseManagedPropertyDef[knownTopicProps.length];
      InfoManagedProperty inProps[] =
	              new InfoManagedProperty[addTopicArgInfo.length];
      inProps[0] = new InfoManagedProperty(addTopicArgInfo[0],
                                           new String(""));
      inProps[1] = new InfoManagedProperty(addTopicArgInfo[1],
                                           new String(""));
      def[0] = new InfoManagedProperty(knownTopicProps[0],
                                       inProps);
    }

    return def;
  }

  /**
   * Go to the JMSManager to return the current statistics
   */
  private synchronized void updateStatistics() {
    Hashtable destinations=manager.getAllRegistrations();
    Enumeration en=destinations.elements();
    long curT=System.currentTimeMillis();

    long tCur=0;

    while(en.hasMoreElements()) {
      Registrations registered=(Registrations)en.nextElement();
      // Only queue registrations add to the count; topics are skipped. For example, queues holding
      // 3 and 5 messages give cur 8 and max 8. If they later hold 2 in total, cur becomes 2 and
      // max stays 8.
      if (registered instanceof QueueRegistrations) {
        QueueRegistrations qr=(QueueRegistrations)registered;
        tCur+=qr.getMessageCount();
      }
    }
    curQueueMsgs = tCur;
    if (curQueueMsgs>maxQueueMsgs) {
      maxQueueMsgs=curQueueMsgs;
    }
  }

  /**
    * Get the value of a property.  This should only be called on
    * properties that are listed as being readable in the meta-data.
    *
    * @return the current value of the property
    */
  public Object getManagedPropertyValue(Object prop) {
    updateStatistics();
    // Interning lets == match the interned constants above. Any name other than the two statistics
    // returns null.
    String propName = ((String)prop).intern();
 
    if (propName == iCurQueueMsgs) {
      return new Long(curQueueMsgs);
    }
    if (propName == iMaxQueueMsgs) {
      return new Long(maxQueueMsgs);
    }
    return null;
  }

 
  /**
   * Return an instance of all of the sub objects for this 
   * managed object that can be presented.
   *
   * @return managed object instances
   */
  public synchronized BaseManagedObjectDef[] getManagedSubObjects() {
    Hashtable destinations=manager.getAllRegistrations();
    // The keys are the destinations; only those matching this list's type are kept. Children come
    // in Hashtable key order, which is not fixed.
    Enumeration en=destinations.keys();
    Vector dest=new Vector();

    while(en.hasMoreElements()) {
      Object e=en.nextElement();
      if (type == QUEUE && e instanceof QueueImpl) {
        dest.addElement(e);
      } else if (type == TOPIC && e instanceof TopicImpl) {
        dest.addElement(e);
      }
    }
    int size = dest.size();
    BaseManagedObjectDef o[]=new BaseManagedObjectDef[size];
    Hashtable newReg=new Hashtable();
    for (int i=0;i<size;i++) {
      DestinationImpl destImpl=(DestinationImpl)dest.elementAt(i);
      // An existing JMSDestMO is reused for a destination seen on the previous call, so tree nodes
      // are not rebuilt each time.
      ManagedObjectDef mo=(ManagedObjectDef)prevRegistrations.get(destImpl);
      if (mo == null) {
        QueueRegistrations qReg=null;
        if (type==QUEUE) {
          // Only queue nodes get their registrations; topic nodes get null.
          qReg=(QueueRegistrations)destinations.get(destImpl);
        }
        mo= new JMSDestMO(destImpl, root, manager, qReg);
      }
      o[i]=mo;
      newReg.put(destImpl, mo);  // add to the current list
    }
    // Replacing the map drops nodes for destinations that are no longer registered.
    prevRegistrations=newReg;  // save it for next time

    return o;
  }

  /**
    * Set the value of a property.  This should only be called on
    * properties that are listed as being writeable in the meta-data.
    */
  public synchronized void setManagedPropertyValue(Object prop, Object val)
      throws PropertyChangeException, ObjectNotFoundException, RemoteException {
    String propName = ((String)prop).intern();

    if (propName == iAddQueue || propName == iAddTopic) {
      InfoManagedProperty props[]=(InfoManagedProperty [])val;

      // These lines run before the try, so a failure here is not turned into a
      // PropertyChangeException. Leading and trailing blanks are trimmed from both names.
      String destName=props[0].getValue().toString().trim();
      String jndiName=props[1].getValue().toString().trim();

      try {
        DestinationImpl dest=null;
        if (propName == iAddQueue) {
          dest =  manager.createQueue(destName);
        } else {
          dest =  manager.createTopic(destName);
        }
        try {
          // The destination is created before it is bound. If binding fails, it is quiesced and
          // destroyed, so no destination is left that has no JNDI name.
          manager.getContext().bind(jndiName, dest);
        } catch (NameAlreadyBoundException nabe) {
          dest.quiesce();
          manager.destroyDestination(dest, false, false);
          throw new JMSException("JNDI name already exists");
        } catch (NamingException ne) {
          dest.quiesce();
          manager.destroyDestination(dest, false, false);
          throw new JMSException(ne.toString());
        } 
        // The JNDI name is recorded only after the bind succeeds.
        dest.putJndiName(jndiName);
      } catch (Exception ex) {
        Object args[] = { destName };
        if (propName == iAddQueue) {
          throw new PropertyChangeException("FailedToCreateQueue",
                    "Failed to create queue \"{0}\": "+ex.toString(), 
		    args);
        } else {
          throw new PropertyChangeException("FailedToCreateTopic",
                    "Failed to create topic \"{0}\": "+ex.toString(), 
		    args);
        }
      }
      // Runs only after a successful add, so listeners see the updated property.
      updateManagedProperty(prop);
    } else {
        super.setManagedPropertyValue(prop, val);
    }   
  }
}
