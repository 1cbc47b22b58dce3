/*
 * Presents one EJB home in the management tree. It reports fixed class metadata and two children:
 * a deployment-descriptor object handed in through addDeploymentDescriptorMO, and a naming-context
 * object built on demand from the home's environment context. It also reports two read-only
 * properties, the originating deployment unit and the transaction counts. Property values are
 * rebuilt from the home's counters on every call, so setDeploymentUnit and
 * addDeploymentDescriptorMO must run before the tree is read; otherwise those slots are filled
 * from null references.
 */
package weblogic.ejb.internal;

import javax.naming.InvalidNameException;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.jndi.toolkit.ContextMO;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Implements managed object inrerface for EJB home.
 */
public class EJBHomeMO extends ManagedObject {

  private EJBHomeImpl ejbHome;
  private EJBDeployment myDeploymentUnit;
  private BaseManagedObjectDef namingMO;
  public EJBHomeImpl getEJBHomeImpl() { return ejbHome; }
  public EJBHomeMO(EJBHomeImpl ejbHome) {
    this.ejbHome = ejbHome;
  }

  /**
   * One interface entry, set to notify at an interval, so management clients refresh this object
   * periodically rather than on each change.
   */
  private static InterfaceInfo[] iInfos = new InterfaceInfo[] {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",NotifyChangeType.NotifyAtInterval)
  };
  private static MetaData moMetaData = new MetaData(
    I18nString.create("EJBHomes","EJB Homes"),
    "/weblogic/admin/images/bean.gif",
    iInfos);

 private DeploymentDescriptorMO deploymentDescriptorMO;


  public void addDeploymentDescriptorMO(DeploymentDescriptorMO deploymentDescriptorMO) {
    this.deploymentDescriptorMO = deploymentDescriptorMO;
  }

  protected MetaData getManagedObjectMetaData() {
    return moMetaData;
  }

  void setDeploymentUnit(EJBDeployment d) { myDeploymentUnit = d; }

  public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
    BaseManagedObjectDef[] subObjects = new BaseManagedObjectDef[2];
    subObjects[0] = deploymentDescriptorMO;
    // Built once on first request and then reused. It wraps the context the home holds at that
    // moment, so replacing the home's environment context later is not reflected here.
    if(namingMO==null) {
      namingMO = new ContextMO(ejbHome.getEnvironmentContext(), "EJBNamingEnvironment", "Environment", "/weblogic/admin/images/namingFolder.gif", false);
    }
    subObjects[1] = namingMO;
    return subObjects;
  }

  BaseManagedPropertyDef[] getTxStatusProp() {
 	BaseManagedPropertyDef[] txStatsProp=new BaseManagedPropertyDef[3];

 	// The home keeps long counters, and they are narrowed to int here. Values above
 	// Integer.MAX_VALUE wrap, and Total is summed in int as well. For example, 3 committed and 1
 	// rolled back give a Total of 4.
 	int committed=(int)ejbHome.getNumberCommitted();
 	int rolledBack=(int)ejbHome.getNumberRolledBack();

	txStatsProp[0]=new ManagedProperty("Committed",new Integer(committed));
	txStatsProp[1]=new ManagedProperty("Rolled back",new Integer(rolledBack));
	txStatsProp[2]=new ManagedProperty("Total",new Integer(committed+rolledBack));
  	return txStatsProp;

  }

  private static final String TRANSACTIONS = "Transactions";            // TODO: I18N
  private static final String DEPLOYMENT_UNIT = "DeploymentUnit";  // TODO: I18N

  /**
   * The ids in this array are what getPropInfo matches on. The array length also sizes the result
   * in getManagedProperties, which fills exactly two slots, one per entry here.
   */
  private static ManagedPropertyInfoDef[] knownProps= {
                          new ManagedPropertyInfo(DEPLOYMENT_UNIT,"Deployment unit","The deployment unit where this bean originated", NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null),
                          new ManagedPropertyInfo(TRANSACTIONS,"Transactions","Status and number of transactions participated in by this bean class (both owned and inherited transactions)",NotifyChangeType.NotifyAtInterval,ModifyType.ModifyNone,null,null)
                                                        };
  public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
    BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[knownProps.length];
    int ctr = 0;
    // Returns the MO for the deployment unit where this home's ejb class originated
    BaseManagedObjectDef p = EJBManagerImpl.getEJBManager().
      getEJBManagerMO().getDeploymentFolder().getManagedObject(myDeploymentUnit);
    // getPropInfo returns null for an id that is not in knownProps, so these ids must stay in step
    // with that array.
    props[ctr++] = new InfoManagedProperty(getPropInfo(DEPLOYMENT_UNIT),p);
    props[ctr++] = new InfoManagedProperty(getPropInfo(TRANSACTIONS),getTxStatusProp());
    return props;
  }

  protected ManagedPropertyInfoDef getPropInfo(Object id) {
    ManagedPropertyInfoDef rtn = null;
    // Linear search using equals on the id; the first match wins and null is returned when none
    // matches.
    for (int i=0; i<knownProps.length; i++) {
      if (knownProps[i].getId().equals(id)) {
        rtn = knownProps[i];
        break;
      }
    }
    return rtn;
  }

  public I18nStringDef getClassDisplayName() {
      return null;
  }

  public I18nStringDef getInstanceDisplayName() {
    BeanDescriptor beanDescriptor = ejbHome.getBeanDescriptor();
    try {
      // The display name is the bean's JNDI name as written in its descriptor. An invalid name is
      // treated as impossible and turned into an assertion error rather than a checked exception.
      return I18nString.create(beanDescriptor.getJNDIName().toString());
    }
    catch (InvalidNameException e)
    {
      throw new weblogic.utils.AssertionError(e);
    }

  }
}
