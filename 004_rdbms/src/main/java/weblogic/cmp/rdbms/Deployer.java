package weblogic.cmp.rdbms;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.w3c.dom.Element;

import weblogic.cmp.rdbms.finders.Finder;
import weblogic.ejb.extensions.EJBStore;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.xml.dom.DOMParser;

/**
 * The CMP deployer of the RDBMS persistence type. It reads the bean's
 * type-specific descriptor (the table, the column of each field, the
 * finders) into an RDBMSBean, checks it against the bean the container
 * describes, writes it back for the deployer tool, and hands it to the
 * bean's generated store.
 */
public class Deployer implements CMPDeployer {

  private RDBMSBean bean = new RDBMSBean();
  private Map parameters;
  private Class beanClass;
  private Class homeInterface;
  private Class remoteInterface;
  private Class primaryKeyClass;
  private Set finderMethods;
  private Set fields;
  private List primaryKeyFields;
  private boolean compoundKey;

  public RDBMSBean getTypeSpecificData() { return bean; }
  public Map getParameters() { return parameters; }
  public Set getFinderMethods() { return finderMethods; }
  public Set getFieldSet() { return fields; }
  public List getPrimaryKeyFields() { return primaryKeyFields; }

  public void setup() {
    bean = new RDBMSBean();
  }

  public void setParameters(Map parameters) { this.parameters = parameters; }

  public void setBeanClasses(Class beanClass, Class homeInterface, Class remoteInterface,
                             Class localInterface, Class primaryKeyClass) {
    this.beanClass = beanClass;
    this.homeInterface = homeInterface;
    this.remoteInterface = remoteInterface;
    this.primaryKeyClass = primaryKeyClass;
  }

  public void setFinderMethods(Set finderMethods) { this.finderMethods = finderMethods; }
  public void setFieldSet(Set fields) { this.fields = fields; }

  public void setPrimaryKeyFields(List primaryKeyFields, boolean compoundKey) {
    this.primaryKeyFields = primaryKeyFields;
    this.compoundKey = compoundKey;
  }

  /**
   * Reads the weblogic-rdbms-bean document; every finder method of the home
   * other than findByPrimaryKey must have a finder in it.
   */
  public void readTypeSpecificData(InputStream in) throws Exception {
    DOMParser parser = DOMParser.getDOMParser("com.sun.xml.parser.Parser");
    Element root = parser.getDocument(new InputStreamReader(in, "UTF-8")).getDocumentElement();
    RDBMSBean b = new RDBMSBean();
    b.setPoolName(DOMReader.getPoolName(root));
    b.setSchemaName(DOMReader.getSchemaName(root));
    b.setTableName(DOMReader.getTableName(root));
    for (Iterator i = DOMReader.getObjectLinks(DOMReader.getAttributeMap(root)).iterator(); i.hasNext(); ) {
      Element link = (Element) i.next();
      b.addObjectLink(new RDBMSBean.ObjectLink(DOMReader.getBeanField(link), DOMReader.getDBMSColumn(link)));
    }
    for (Iterator i = DOMReader.getFinders(DOMReader.getFinderList(root)).iterator(); i.hasNext(); ) {
      Element fe = (Element) i.next();
      Finder f = new Finder(DOMReader.getFinderMethodName(fe), DOMReader.getFinderQuery(fe));
      Element params = DOMReader.getFinderMethodParams(fe);
      if (params != null) {
        for (Iterator p = DOMReader.getFinderParams(params).iterator(); p.hasNext(); )
          f.addParameterType(((String) p.next()).trim());
      }
      for (Iterator x = DOMReader.getFinderExpressions(fe).iterator(); x.hasNext(); ) {
        Element ex = (Element) x.next();
        f.addFinderExpression(Integer.parseInt(DOMReader.getExpressionNumber(ex).trim()),
                              DOMReader.getExpressionText(ex), DOMReader.getExpressionType(ex));
      }
      b.addFinder(f);
    }
    Element options = DOMReader.getOptions(root);
    b.setUseQuotedNames("true".equalsIgnoreCase(DOMReader.getUseQuotedNames(options)));
    String isolation = DOMReader.getTransactionIsolation(options);
    if (isolation != null) b.setTransactionIsolation(new Integer(RDBMSUtils.isolationLevelToInt(isolation)));
    bean = b;
    if (finderMethods != null) {
      for (Iterator i = finderMethods.iterator(); i.hasNext(); ) {
        java.lang.reflect.Method m = (java.lang.reflect.Method) i.next();
        if (!m.getName().equals("findByPrimaryKey") && bean.getFinderForMethod(m) == null)
          throw new Exception("No finder in the RDBMS descriptor for " + m);
      }
    }
  }

  public void saveTypeSpecificData(OutputStream out) throws Exception {
    new BeanWriter().putRDBMSBean(bean, out);
  }

  /**
   * The generated store of the bean gets the mapping it runs its SQL with.
   */
  public void setupEJBStore(EJBStore store) {
    ((PSRdbms_Base) store).setRDBMSBean(bean);
  }
}
