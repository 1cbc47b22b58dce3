/*
 * Exposes the event manager to a management console in three ways: as a managed object with eight
 * properties, as a tree node whose only child is the root topic's managed object, and as a message
 * source for console logging. The order of knownProps matches the order in which
 * getManagedProperties fills its array. Console logging works as follows. startGathering remembers
 * a gatherer that asks for MessageDef, and the "LogPosts" property must be set true.
 * EventManager.submit then calls logToConsole, which drops topics under WEBLOGIC.ADMIN (per the
 * noLogTopics tree) and posts the formatted event. stopGathering by the remembered gatherer
 * switches posting off.
 */
package weblogic.t3.srvr;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.TreeDef;
import weblogic.event.server.EventMessage;
import weblogic.event.server.EventTopic;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

public class EventManagerMO extends ManagedObject implements TreeDef,MessageDef
{
  // for string internationalization

  // the MetaData strings

  private static final String EVENTS_MD_DISPLAY_NAME = "Events";
  /**
   * Paired with the display name through I18nString.create to form the class display name in
   * moMetaData.
   */
  private static final String EVENTS_MD_LB = "Events";
  private static final String EVENTS_MD_IMAGE =
    "/weblogic/admin/images/event.gif";

  // Properties

  private static final String TOPICCT_LB = "Topic count";
  private static final String TOPICCT_TT = "Total topics in the topic tree";
  private static final String SUBMITCT_LB = "Events submitted";
  private static final String SUBMITCT_TT = "Total events submitted";
  private static final String DELIVERYCT_LB = "Events delivered";
  private static final String DELIVERYCT_TT = "Total events delivered";
  private static final String REGISTRATIONCT_LB = "Registrations";
  private static final String REGISTRATIONCT_TT = "Total registrations";
  private static final String UNREGISTRATIONCT_LB = "Unregistrations";
  private static final String UNREGISTRATIONCT_TT = "Total unregistrations";
  private static final String UNREGFAILCT_LB = "Unregistration failures";
  private static final String UNREGFAILCT_TT =
    "Total failed attempts to unregister";
  private static final String LOGEVENTPOST_LB = "Log events posted";
  private static final String LOGEVENTPOST_TT = 
    "When enabled, logs all events when posted";
  private static final String LOGEVENTPARAM_LB = "Log event parameters";
  private static final String LOGEVENTPARAM_TT =
    "When enabled, shows all event parameters when event is logged";

  // Initialization information for Event Manager properties.

  private final static String TOTAL_TOPIC_COUNT        = "TotalTopicCount";
  private final static String SUBMIT_COUNT             = "SubmitCount";
  private final static String DELIVERY_COUNT           = "DeliveryCount";
  private final static String REGISTRATION_COUNT       = "RegistrationCount";
  private final static String UNREGISTRATION_COUNT     = "UnregistrationCount";
  private final static String UNREGISTRATION_FAIL_COUNT = "UnregistrationFailCount";
  private final static String LOG_POSTS                = "LogPosts";
  private final static String LOG_PARAMS               = "LogParams";

  /**
   * getManagedProperties addresses these entries by position 0 to 7, so reordering them would
   * attach values to the wrong labels. The first six are read-only counters refreshed at an
   * interval (style 0). The last two are settable booleans notified on change.
   */
  private final static ManagedPropertyInfoDef[] knownProps = 
    {
      new ManagedPropertyInfo(TOTAL_TOPIC_COUNT,TOPICCT_LB,TOPICCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(SUBMIT_COUNT,SUBMITCT_LB,SUBMITCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(DELIVERY_COUNT,DELIVERYCT_LB,DELIVERYCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(REGISTRATION_COUNT,REGISTRATIONCT_LB,
                              REGISTRATIONCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(UNREGISTRATION_COUNT,UNREGISTRATIONCT_LB,
                              UNREGISTRATIONCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(UNREGISTRATION_FAIL_COUNT,UNREGFAILCT_LB,
                              UNREGFAILCT_TT,
                              NotifyChangeType.NotifyAtInterval,          // managedPropertyType
                              0,          // managedPropertyStyle
                              null,       // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(LOG_POSTS,LOGEVENTPOST_LB,LOGEVENTPOST_TT,
                              NotifyChangeType.NotifyOnChange,          // managedPropertyType
                              2,          // managedPropertyStyle (settable)
                              DisplayTypeDictionary.settableBoolean,   // settableValues
                              null),      //inlineSettableValues
      new ManagedPropertyInfo(LOG_PARAMS,LOGEVENTPARAM_LB,LOGEVENTPARAM_TT,
                              NotifyChangeType.NotifyOnChange,          // managedPropertyType
                              2,          // managedPropertyStyle (settable)
                              DisplayTypeDictionary.settableBoolean,   // settableValues
                              null)      //inlineSettableValues
    };

  // map of events for topics to exclude from consol logging
 
  static private TopicNode noLogTopics; 
  /**
   * Builds an exclusion tree: an unnamed root, then "WEBLOGIC", then "ADMIN". The unnamed root
   * makes the walk start by checking children without matching a name of its own.
   */
  static
  {
    TopicNode[] adminLevel1Array = new TopicNode[1];
    TopicNode[] weblogicLevel1Array = new TopicNode[1];
    TopicNode admin = new TopicNode ("ADMIN");
    adminLevel1Array[0] = admin;
    TopicNode weblogic = new TopicNode ("WEBLOGIC",adminLevel1Array);
    weblogicLevel1Array[0] = weblogic;
    noLogTopics = new TopicNode (null,weblogicLevel1Array);
  }

   // the various notifyable types this MO can support.

  private static InterfaceInfo[] notifyTypes = 
    {
      new InterfaceInfo (
                         "weblogic.common.managedobject.BaseManagedObjectDef",
                         NotifyChangeType.NotifyAtInterval
                         ),
      new InterfaceInfo (
                         "weblogic.common.managedobject.TreeDef",
                         NotifyChangeType.NotifyOnChange
                         ),
      new InterfaceInfo (
                         "weblogic.common.managedobject.MessageDef",
                         NotifyChangeType.NotifyOnChange
                         )
    };

     // the static meta data for this managed object.

  private static MetaData moMetaData =
    new MetaData
      (
       I18nString.create(EVENTS_MD_DISPLAY_NAME,EVENTS_MD_LB), // ClassDisplayName
       EVENTS_MD_IMAGE, // Icon
       notifyTypes
       );

   // MO Variables

  private EventManager myEventManager;

   // Console event logging variables

    private GathererDef logGatherer;
    /**
     * logPosts gates logToConsole; logParams is passed to the event's formatter to include
     * parameters. Both start off.
     */
    private boolean     logPosts  = false;
    private boolean     logParams = false;


  protected MetaData getManagedObjectMetaData()
  {
    return moMetaData;
  }

  //----------------------------------------------------------------
  //           Construction initialization
  //----------------------------------------------------------------

  EventManagerMO (EventManager eventManager)
  {
    myEventManager = eventManager;
  }

  //----------------------------------------------------------------
  //           BaseManagedObjectDef
  //----------------------------------------------------------------

  // this gives the id relative to the parent
  public Object getParentRelativeId () throws RemoteException
  {
    return "EventManager";
  }

  // returns all sub MO's
  public synchronized BaseManagedObjectDef[] getManagedSubObjects ()
       throws RemoteException
  {
    // Returns exactly one child, the root topic's managed object, fetched fresh on each call.
    BaseManagedObjectDef[] children =
      new BaseManagedObjectDef[1];
    children[0] = myEventManager.getRootTopic().getManagedObject();
    return children;
 }

  // return the properties for control by the JRCP client.
  // The properties correspond to the knownProps[] defined above.
  public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException
  {
    BaseManagedPropertyDef[] props =
      new BaseManagedPropertyDef[knownProps.length];
    // Each counter is boxed at call time, so the console receives a snapshot. The index must match
    // the matching knownProps entry.
    props[0] = new InfoManagedProperty(knownProps[0],
                                       new Integer(EventTopic.getTopicCount()));
    props[1] = new InfoManagedProperty(knownProps[1],
                                       new Integer(myEventManager.getSubmitCount()));
    props[2] = new InfoManagedProperty(knownProps[2],
                                       new Integer(myEventManager.getDeliveryCount()));
    props[3] = new InfoManagedProperty(knownProps[3],
                                       new Integer(myEventManager.getRegistrationCount()));
    props[4] = new InfoManagedProperty(knownProps[4],
                                       new Integer(myEventManager.getUnregistrationCount()));
    props[5] = new InfoManagedProperty(knownProps[5],
                                       new Integer(myEventManager.getUnregistrationFailCount()));
    props[6] = new InfoManagedProperty(knownProps[6],
                                       new Boolean(logPosts));
    props[7] = new InfoManagedProperty(knownProps[7],
                                       new Boolean(logParams));
    return props;
  }

  // set a property

  public void setManagedPropertyValue(Object managedPropertyId,
                                      Object newValue)
    throws ObjectNotFoundException, PropertyChangeException,
           RemoteException
  {
    // Only the two logging flags are settable here. The value is cast to Boolean, so any other
    // type throws ClassCastException, and unknown ids go to the superclass. updateManagedProperty
    // runs after the field changes so the console reads the new value.
    if (managedPropertyId.equals(LOG_POSTS))
    {
      logPosts = ((Boolean)newValue).booleanValue();
      updateManagedProperty(managedPropertyId);
    }
    else if (managedPropertyId.equals(LOG_PARAMS))
    {
      logParams = ((Boolean)newValue).booleanValue();
      updateManagedProperty(managedPropertyId);
    }
    else
    {
      super.setManagedPropertyValue(managedPropertyId,newValue);
    }
  }

  //----------------------------------------------------------------
  // TreeDef interface
  //----------------------------------------------------------------

  // return the root folder nodes for tree display

  public TreeDef[] getChildNodes()
    throws RemoteException
  {
    TreeDef[] children;
    // With no root topic the tree shows no children; otherwise its single child is the root
    // topic's managed object.
    if (myEventManager.getRootTopic() == null)
    {
      children = null;
    }
    else
    {
      children = new TreeDef[1];
      children[0] = (TreeDef)myEventManager.getRootTopic().getManagedObject();
    }
    return children;
  }

  public I18nStringDef getNodeDisplayName()
    throws RemoteException
  {
    return getClassDisplayName();
  }

  public boolean getDisplayDescending()
  {
    return true;
  }

  //----------------------------------------------------------------
  // MessageDef interface
  //----------------------------------------------------------------

  // Console event logging -- start gathering
  public void startGathering (Object[] key,Object[] messageType,
                              GathererDef gatherer)
    throws CannotGatherException, RemoteException
  {
    // The superclass is always told first. A null messageType returns without recording the
    // gatherer. When several gatherers ask for MessageDef, the latest one replaces the earlier
    // one.
    super.startGathering(key,messageType,gatherer);
    boolean foundMessageType = false;
    if (messageType != null)
    {
      for (int rx = 0; rx < messageType.length; rx++)
      {
        if (messageType[rx].equals
            ("weblogic.common.managedobject.MessageDef"))
        {
          foundMessageType = true;
          break;
        }
      }
    }
    else
    {
      return;
    }
    if (foundMessageType)
    {
      logGatherer = gatherer;
    }
  }

  // Console event logging -- stop gathering

  public void stopGathering (GathererDef gatherer) throws RemoteException
  {
    super.stopGathering(gatherer);
    // Only the gatherer recorded by startGathering switches logPosts off. The console is then
    // notified so its checkbox reflects the change.
    if (gatherer.equals(logGatherer))
    {
      logPosts = false;
      updateManagedProperty(LOG_POSTS);
    }
  }

  // method called by the event manager to post as console events

  void logToConsole (EventMessage event)
  {
    // Only logPosts is checked here; whether a gatherer is recorded is not checked.
    if (logPosts)
    {
      // check event topic as to whether it should be posted
      if (private_checkEventForConsoleLog(event))
      {
        // The event class is resolved on the first post and cached in the static field, so later
        // posts skip the reflective lookup.
        updateContents
          (messageDefContentsEventClass
           != null?messageDefContentsEventClass
           : (messageDefContentsEventClass =
              classForName
              ("weblogic.common.managedobject.MessageDefContentsEvent")),
           event.private_format(true,logParams));
      }
    }
  }

  // check event topic string, return TRUE if it needs
  // to be logged to the console

  public static boolean private_checkEventForConsoleLog (EventMessage event)
  {
    // The walk starts at the unnamed root with index 0. topicParts must have at least one element,
    // because the first step reads topicParts[0].
    return checkEventForConsoleLog (event.topicParts, 0, noLogTopics);
  }

  /**
   * A node with a name that differs from the current part means the topic leaves the exclusion
   * tree, so it is logged (true). A matching name moves to the next part; the unnamed root
   * consumes no part. Comparison is case-sensitive.
   */
  private static boolean checkEventForConsoleLog (String[] topicParts,
                                                  int topicIndex,
                                                  TopicNode node)
  {
    String curMapTopic = node.getName();
    String curEventTopic = topicParts[topicIndex];
    if (curMapTopic != null)
    {
      if (curEventTopic.equals(curMapTopic))
      {
        topicIndex ++;
        return checkSubTopicsForConsoleLog (topicParts, topicIndex, node);
      }
      else
      {
        return true;
      }
    }
    else
    {
      return checkSubTopicsForConsoleLog (topicParts, topicIndex, node);
    }
  }

  /**
   * If parts remain, the event is logged only if every child allows it (stopping at the first
   * false), and a node without children excludes it. If parts are used up, a node with children
   * allows logging and a leaf excludes it. With the ADMIN leaf having no sub-nodes, the results
   * are: ["WEBLOGIC"] true; ["WEBLOGIC","USER"] true; ["WEBLOGIC","ADMIN"] false;
   * ["WEBLOGIC","ADMIN","X"] false; ["OTHER"] true.
   */
  private static boolean checkSubTopicsForConsoleLog (String[] topicParts,
                                                      int topicIndex,
                                                      TopicNode node)
  {
    int numTopicParts = topicParts.length;
    TopicNode[] subNodes = node.getSubNodes();
    if (topicIndex < numTopicParts)
    {
      if (subNodes != null)
      {
        boolean result = true;
        for (int rx = 0; rx < subNodes.length; rx++)
        {
          result =
              result && checkEventForConsoleLog
                (topicParts, topicIndex, subNodes[rx]);
          if (result == false)
            break;
        }
        return result;
      }
      else
      {
        return false;
      }
    }
    else
    {
      if (subNodes != null)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }

  // Console event logging
  
  static Class messageDefContentsEventClass;
  
  /**
   * Turns a missing class into an unchecked NoClassDefFoundError carrying the original message, so
   * callers need no try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exc)
    {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }
}
