package weblogic.xml.beans;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

public class Bean extends weblogic.xml.beans.generated.Bean {
  public Bean(String name, org.xml.sax.AttributeList alist) throws org.xml.sax.SAXException {
    super(name, alist);
  }


  /**
   * Add the code generator output from this object to a list of code generator outputs
   * @param packageName the package in which this Bean will be generated
   * @param outputs a list of previous code generator outputs
   */
  public void addOutputs(String packageName, List outputs) {
    // add self
    outputs.add(new BeanOutput(getClassAttribute() + ".java",
                               packageName,
                               "bean.j",
                               this));

    outputs.add(new BeanOutput(getClassAttribute() + "BeanInfo.java",
                               packageName,
                               "beaninfo.j",
                               this));

    // add all properties
    Iterator e = getPropertyElements().iterator();
    while(e.hasNext())
      ((Property)e.next()).addOutputs(packageName, outputs);
  }
}
