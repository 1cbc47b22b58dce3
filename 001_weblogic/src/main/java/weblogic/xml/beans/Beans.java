/*
 * Represents a beans element and contributes its outputs: two BeanOutput entries named from the
 * class attribute, for the class and its BeanInfo. It then appends, depth-first, the outputs of
 * nested container and bean elements, all to one list under the same path.
 */
package weblogic.xml.beans;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

public class Beans extends weblogic.xml.beans.generated.Beans {
    public Beans(String name, org.xml.sax.AttributeList alist) throws org.xml.sax.SAXException {
        super(name, alist);
    }

    public void addOutputs(String path, List out) {
	out.add(new BeanOutput(this.getClassAttribute()+".java", path, "beans.j", this));
	out.add(new BeanOutput(this.getClassAttribute()+"BeanInfo.java", path, "beansinfo.j", this));
	Iterator i = getContainerElements().iterator();
	while (i.hasNext()) {
	   ((Container)i.next()).addOutputs(path, out);
	}
	i = getBeanElements().iterator();
	while (i.hasNext()) {
	   ((Bean)i.next()).addOutputs(path, out);
	}
    }
}
