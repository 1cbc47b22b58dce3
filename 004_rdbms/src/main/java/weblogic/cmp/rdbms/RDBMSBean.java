package weblogic.cmp.rdbms;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import java.lang.reflect.Method;

import weblogic.cmp.rdbms.finders.Finder;

/**
 * The RDBMS mapping of one container-managed entity bean, as its
 * type-specific descriptor holds it: the connection pool, the table (and
 * schema), the column of each container-managed field, the finders and the
 * options.
 */
public class RDBMSBean {

  /**
   * A container-managed field and the column it is stored in.
   */
  public static class ObjectLink {
    private String beanField;
    private String dbmsColumn;

    public ObjectLink(String beanField, String dbmsColumn) {
      this.beanField = beanField;
      this.dbmsColumn = dbmsColumn;
    }

    public String getBeanField() { return beanField; }
    public String getDBMSColumn() { return dbmsColumn; }
  }

  private String poolName;
  private String schemaName;
  private String tableName;
  private List objectLinks = new ArrayList();
  private List finders = new ArrayList();
  private boolean useQuotedNames;
  private Integer transactionIsolation;

  public String getPoolName() { return poolName; }
  public void setPoolName(String s) { poolName = s; }
  public String getSchemaName() { return schemaName; }
  public void setSchemaName(String s) { schemaName = s; }
  public String getTableName() { return tableName; }
  public void setTableName(String s) { tableName = s; }
  public boolean getUseQuotedNames() { return useQuotedNames; }
  public void setUseQuotedNames(boolean b) { useQuotedNames = b; }
  public Integer getTransactionIsolation() { return transactionIsolation; }
  public void setTransactionIsolation(Integer i) { transactionIsolation = i; }

  public void addObjectLink(ObjectLink link) { objectLinks.add(link); }
  public List getObjectLinks() { return objectLinks; }

  /**
   * The column of a container-managed field, quoted when the bean uses
   * quoted names; the field name itself when it is not mapped.
   */
  public String getColumnForField(String field) {
    String column = field;
    for (Iterator i = objectLinks.iterator(); i.hasNext(); ) {
      ObjectLink link = (ObjectLink) i.next();
      if (link.getBeanField().equals(field)) column = link.getDBMSColumn();
    }
    return useQuotedNames ? "\"" + column + "\"" : column;
  }

  public void addFinder(Finder f) {
    f.setBean(this);
    finders.add(f);
  }

  public List getFinderList() { return finders; }

  /**
   * The finder with the name and parameter types of a method of the home.
   */
  public Finder getFinderForMethod(Method m) {
    Class[] types = m.getParameterTypes();
    for (Iterator i = finders.iterator(); i.hasNext(); ) {
      Finder f = (Finder) i.next();
      if (!f.getName().equals(m.getName())) continue;
      Iterator p = f.getParameterTypes();
      int n = 0;
      boolean same = true;
      while (p.hasNext()) {
        String t = (String) p.next();
        if (n >= types.length || !t.equals(typeName(types[n]))) same = false;
        n++;
      }
      if (same && n == types.length) return f;
    }
    return null;
  }

  /**
   * A type as written in Java source, such as int, java.lang.String or byte[].
   */
  static String typeName(Class c) {
    return c.isArray() ? typeName(c.getComponentType()) + "[]" : c.getName();
  }
}
