package weblogic.cmp.rdbms;

import com.sun.java.util.collections.Iterator;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import weblogic.cmp.rdbms.finders.Finder;

/**
 * Writes an RDBMSBean as the type-specific descriptor that DOMReader reads
 * (a weblogic-rdbms-bean document).
 */
public class BeanWriter {

  public void putRDBMSBean(RDBMSBean bean, OutputStream stream) throws IOException {
    PrintWriter out = new PrintWriter(new OutputStreamWriter(stream, "UTF-8"));
    out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    out.println("<weblogic-rdbms-bean>");
    element(out, "  ", "pool-name", bean.getPoolName());
    element(out, "  ", "schema-name", bean.getSchemaName());
    element(out, "  ", "table-name", bean.getTableName());
    out.println("  <attribute-map>");
    for (Iterator i = bean.getObjectLinks().iterator(); i.hasNext(); ) {
      RDBMSBean.ObjectLink link = (RDBMSBean.ObjectLink) i.next();
      out.println("    <object-link>");
      element(out, "      ", "bean-field", link.getBeanField());
      element(out, "      ", "dbms-column", link.getDBMSColumn());
      out.println("    </object-link>");
    }
    out.println("  </attribute-map>");
    out.println("  <finder-list>");
    for (Iterator i = bean.getFinderList().iterator(); i.hasNext(); ) {
      Finder f = (Finder) i.next();
      out.println("    <finder>");
      element(out, "      ", "method-name", f.getName());
      out.println("      <method-params>");
      for (Iterator p = f.getParameterTypes(); p.hasNext(); )
        element(out, "        ", "method-param", (String) p.next());
      out.println("      </method-params>");
      element(out, "      ", "finder-query", f.getQuery());
      for (Iterator n = f.getFinderExpressionNumbers(); n.hasNext(); ) {
        Integer number = (Integer) n.next();
        Finder.FinderExpression fe = f.getFinderExpression(number.intValue());
        out.println("      <finder-expression>");
        element(out, "        ", "expression-number", number.toString());
        element(out, "        ", "expression-text", fe.getExpressionText());
        element(out, "        ", "expression-type", fe.getExpressionType());
        out.println("      </finder-expression>");
      }
      out.println("    </finder>");
    }
    out.println("  </finder-list>");
    out.println("  <options>");
    element(out, "    ", "use-quoted-names", String.valueOf(bean.getUseQuotedNames()));
    if (bean.getTransactionIsolation() != null)
      element(out, "    ", "transaction-isolation",
              RDBMSUtils.isolationLevelToString(bean.getTransactionIsolation().intValue()));
    out.println("  </options>");
    out.println("</weblogic-rdbms-bean>");
    out.flush();
  }

  private static void element(PrintWriter out, String indent, String tag, String value) {
    if (value == null) return;
    out.print(indent + "<" + tag + ">");
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '<') out.print("&lt;");
      else if (c == '>') out.print("&gt;");
      else if (c == '&') out.print("&amp;");
      else out.print(c);
    }
    out.println("</" + tag + ">");
  }
}
