package weblogic.admin;

import com.sun.java.util.collections.ArrayList;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.SimpleGatherer;
import weblogic.rmi.RemoteException;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.collections.WLArrayList;

/**
 * Starts and stops up to three gatherers for one node: properties, name changes, and the node's
 * name, icon and sub-objects. In each one, notify or poll type NotifyAtInterval ends up as timed
 * IDs and NotifyOnChange as demand IDs.
 */
public  class ManagedObjectGathererClient
   {
   /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Members ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ */
   
   private static final boolean debug = false;
   private static final boolean verbose = false;
   /**
    * The marker name is interned, so every use shares one String instance.
    */
   private  static final String myStarProps = "*Props".intern();
   /**
    * Initial capacity of the name-to-property table built by findUpdatingProperties.
    */
   private  static final int myInitPropTableSize = 37;
   private  weblogic.admin.ManagedObjectNode myMONode;
   private GathererDef myPropsGatherer;
   private GathererDef myMONameGatherer;
   private GathererDef myMOGatherer;
   private ManagedObjectListener myMOListener;
   private ManagedPropertyDef[] myTimedProps;
   private ManagedPropertyDef[] myDemandProps;
   
   private int myUpdateInterval;

   /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Accessors ~~~~~~~~~~~~~~~~~~~~~*/

    public ManagedPropertyDef[] getTimedProps() {
            return myTimedProps;
            }
            
    public ManagedPropertyDef[] getDemandProps() {
            return myDemandProps;
            }
            
            
    /* ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Methods ~~~~~~~~~~~~~~~~~~~~~~~*/
   public ManagedObjectGathererClient(ManagedObjectListener aMOListener, ManagedObjectNode aManagedObjectNode, int anUpdateInterval) {
      super();
      myMOListener = aMOListener;
      myMONode = aManagedObjectNode;
      myPropsGatherer = null;
      myMONameGatherer = null;
      myUpdateInterval = anUpdateInterval;
   }

   public UnsyncHashtable findUpdatingProperties(ManagedObjectNode aMoNode) {
      UnsyncHashtable rtnValue = null;
      // The managed object must be a ManagedObjectDef, or the cast throws. A RemoteException is
      // printed, and the method then returns null instead of a table.
      ManagedObjectDef mod = (ManagedObjectDef) aMoNode.getManagedObject();
      
      try {
         rtnValue = findUpdatingProperties(aMoNode, mod.getManagedProperties());
      } catch (RemoteException rEx) {
         rEx.printStackTrace();
         myTimedProps = null;
         myDemandProps = null;
      }
      return  rtnValue;
   }

   // Notify types: 2 gathers on a timed interval, 1 gathers on demand.
   public UnsyncHashtable findUpdatingProperties(ManagedObjectNode aMoNode, BaseManagedPropertyDef[] aPropDefsList) {

      // The returned table keys each non-null property by name, and with duplicate names the last
      // one wins.
      UnsyncHashtable name2PropDefs = new UnsyncHashtable(myInitPropTableSize);
   
      ManagedPropertyDef propDef = null;
   
      // Both arrays are cleared on every call. They stay null rather than zero-length when nothing
      // of that type is found.
      myTimedProps = null;
      myDemandProps = null;
   
      ArrayList timedProps = new WLArrayList();
      ArrayList demandProps = new WLArrayList();
      
      // the *props property is not an existant property.  Indeed it's a marker whose name
      // can never be a property. It simply tells us if we need to gather properties or not.
      
      if (aMoNode.getNotifyType("weblogic.common.managedobject.BaseManagedPropertyDef") == NotifyChangeType.NotifyAtInterval) {
       // The marker goes into the list first, so when present it is element 0 of the array. Its
       // notify type matches the list it is placed in.
       timedProps.add(new ManagedProperty(myStarProps, null,NotifyChangeType.NotifyAtInterval,ModifyType.ModifyNone));
      } else {
       if (aMoNode.getNotifyType("weblogic.common.managedobject.BaseManagedPropertyDef") == NotifyChangeType.NotifyOnChange) {
        demandProps.add(new ManagedProperty(myStarProps, null,NotifyChangeType.NotifyOnChange,ModifyType.ModifyNone));
       }
      }
      
      if (aPropDefsList != null && aPropDefsList.length > 0) {
         int numPropDefs = aPropDefsList.length;
         
         for (int i=0; i<numPropDefs; i++) {
            propDef = (ManagedPropertyDef) aPropDefsList[i];
            
            if (propDef != null) {
               name2PropDefs.put(propDef.getName(), propDef);
               // Properties with a notify type other than NotifyOnChange or NotifyAtInterval go into
               // the returned table but are never gathered.
               if (propDef.getNotifyType() == NotifyChangeType.NotifyOnChange) {
                  demandProps.add(propDef);
               } else {
                  if (propDef.getNotifyType() == NotifyChangeType.NotifyAtInterval) {
                     timedProps.add(propDef); 
                  }
               }
            }
         }
      }
      if (timedProps.size() > 0) {
         myTimedProps = (ManagedPropertyDef[]) timedProps.toArray(ManagedPropertyDef.class);
      }
      if (demandProps.size() > 0) {
         myDemandProps = (ManagedPropertyDef[]) demandProps.toArray(ManagedPropertyDef.class);
      }
   
   return name2PropDefs; 
   }
   /**
    * startPropsGathering takes the ids of the timed and demand properties and
    * starts a gatherer for them on the node. If there are no properties, no
    * gatherer is created.
    */
   public synchronized void startPropsGathering() {
   
      // Runs once per instance and only after findUpdatingProperties has found at least one timed
      // or demand property. It is synchronized so that two threads cannot both create a gatherer.
      if (myPropsGatherer == null && (myTimedProps != null || myDemandProps != null)) {
         int loopcount;
         Object[] timedIDs;
         Object[] demandIDs;
         
         if (myTimedProps == null) {
            timedIDs = null;
         } else {
            loopcount = myTimedProps.length;
            timedIDs = new Object[loopcount];
            for (int i=0; i<loopcount; i++) {
               timedIDs[i] = myTimedProps[i].getId();
            }
         }
         if (myDemandProps == null) {
            demandIDs = null;
         } else {
            loopcount = myDemandProps.length;
            demandIDs = new Object[loopcount];
            for (int i=0; i<loopcount; i++) {
               demandIDs[i] = myDemandProps[i].getId();
            }
         }
   
         // The gatherer is stored before startGathering is called. If that call throws, the
         // exception is only printed and later calls will not retry.
         myPropsGatherer = new SimpleGatherer(myMOListener);
         myPropsGatherer.setGatherInterval(myUpdateInterval);
         try {
            myMONode.startGathering(timedIDs, demandIDs, myPropsGatherer);
         } catch (CannotGatherException cgEx) {
            cgEx.printStackTrace();
         }
      }
   }
      
   public void stopPropsGathering() {
      if (myPropsGatherer != null) {
         // The reference is kept after stopping, so a later startPropsGathering will not create a
         // new gatherer.
         myPropsGatherer.stopGathering();
      }
   }
   
   public void startNameChangeGathering() 
   {
      if (myMONameGatherer == null) 
      {
         ArrayList timedProps = new WLArrayList(1);
         ArrayList demandProps = new WLArrayList(1);
         
         int notifyType = myMONode.getNotifyType("weblogic.common.managedobject.NamedManagedObjectDef");
         
         // NotifyAtInterval is placed in demandProps, but the lists are swapped again when the
         // arrays are built. The net result is NotifyAtInterval sent as timed IDs and
         // NotifyOnChange as demand IDs.
         if (notifyType == NotifyChangeType.NotifyAtInterval) 
         {
            demandProps.add("weblogic.common.managedobject.NamedManagedObjectDef");
         } 
         else 
         {
            if (notifyType == NotifyChangeType.NotifyOnChange) 
            {
               timedProps.add("weblogic.common.managedobject.NamedManagedObjectDef"); 
            }
         }
         
         Object[] timedIDs = null;
         Object[] demandIDs = null;
         
         if (demandProps.size() > 0) 
         {
            timedIDs = demandProps.toArray();
         }
         
         if (timedProps.size() > 0) 
         {
            demandIDs = timedProps.toArray();
         }
         
   
         // Any other notify type gives no IDs, and no gatherer is created. Unlike the other
         // gatherers, no gather interval is set on this one.
         if (timedIDs != null || demandIDs != null) 
         {
            myMONameGatherer = new SimpleGatherer(myMOListener);
            try 
            {
               myMONode.startGathering(timedIDs, demandIDs, myMONameGatherer);
            } 
            catch (CannotGatherException cgEx) {
               cgEx.printStackTrace();
            }
       }
      } 
   }
   
   public void stopNameChangeGathering() {
   
      if (myMONameGatherer != null) {
         myMONameGatherer.stopGathering();
      }
   }
   
   /**
    * Each mode is independent. NotifyAtInterval ends up timed and NotifyOnChange on demand after the
    * list swap below, and any other value leaves that item out. For example, (NotifyAtInterval,
    * NotifyOnChange, NotifyNone) gathers the name on the timed interval and the icon on demand.
    */
   public void startMOGathering(int moNamePollMode, int iconPollMode, int subObjsPollMode) {
   
      if (myMOGatherer == null) {
         ArrayList timedProps = new WLArrayList(1);
         ArrayList demandProps = new WLArrayList(1);
         
         if (moNamePollMode == NotifyChangeType.NotifyAtInterval) {
            demandProps.add("weblogic.common.managedobject.NamedManagedObjectDef");
         } else {
            if (moNamePollMode == NotifyChangeType.NotifyOnChange) {
               timedProps.add("weblogic.common.managedobject.NamedManagedObjectDef"); 
            }
         }
         if (iconPollMode == NotifyChangeType.NotifyAtInterval) {
            demandProps.add("weblogic.common.managedobject.IconDef");
         } else {
            if (iconPollMode == NotifyChangeType.NotifyOnChange) {
               timedProps.add("weblogic.common.managedobject.IconDef");
            }
         }
         if (subObjsPollMode == NotifyChangeType.NotifyAtInterval) {
            // "*SubObjs" is passed as an ID for the node's sub-objects, not as a property name.
            demandProps.add("*SubObjs");
         } else {
            if (subObjsPollMode == NotifyChangeType.NotifyOnChange) {
               timedProps.add("*SubObjs");
            }
         }

         Object[] timedIDs = null;
         Object[] demandIDs = null;
         
         if (demandProps.size() > 0) {
            timedIDs = demandProps.toArray();
         }
         if (timedProps.size() > 0) {
            demandIDs = timedProps.toArray();
         }
   
         if (timedIDs != null || demandIDs != null) {
            myMOGatherer = new SimpleGatherer(myMOListener);
            myMOGatherer.setGatherInterval(myUpdateInterval);
            try {
               myMONode.startGathering(timedIDs, demandIDs, myMOGatherer);
            } catch (CannotGatherException cgEx) {
               cgEx.printStackTrace();
            }
         }
      }
   }
   public void stopMOGathering() {
      // As with the other gatherers, the reference is not cleared, so startMOGathering does
      // nothing after this.
      if (myMOGatherer != null) {
         myMOGatherer.stopGathering();
      }
   }

   }
