/*
 * A container element adds output entries for its class and BeanInfo, paired with the names
 * container.j and containerinfo.j. It then recurses into nested containers and finally its
 * property elements, appending everything to one list.
 */
package weblogic.xml.beans;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

public class Container extends weblogic.xml.beans.generated.Container {
    public Container(String name, org.xml.sax.AttributeList alist) throws org.xml.sax.SAXException {
        super(name, alist);
    }

    public void addOutputs(String path, List out) {
	out.add(new BeanOutput(this.getClassAttribute()+".java", path, "container.j", this));
	out.add(new BeanOutput(this.getClassAttribute()+"BeanInfo.java", path, "containerinfo.j", this));
	
	Iterator i = getContainerElements().iterator();
	while (i.hasNext()) {
	   ((Container)i.next()).addOutputs(path, out);
	}
	i = getPropertyElements().iterator();
	while (i.hasNext()) {
	   ((Property)i.next()).addOutputs(path, out);
	}
    }
}
