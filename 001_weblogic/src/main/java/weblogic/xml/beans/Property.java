/*
 * Wraps a property element and interprets its string attributes: type classification, collection
 * and notify flags, and integer range bounds, plus the output files for notify properties.
 */
package weblogic.xml.beans;

import com.sun.java.util.collections.List;

public class Property extends weblogic.xml.beans.generated.Property {
    public Property(String name, org.xml.sax.AttributeList alist) throws org.xml.sax.SAXException {
        super(name, alist);
    }

    public final static int MAP = 0;
    public final static int LIST = 1;

    public boolean isBaseType() {
	// A collection is never a base type; otherwise the type must match a primitive name or the
	// short name String, so java.lang.String does not qualify.
	if (isCollection()) return false;
	
	if (getTypeAttribute().equals("int")) return true;
	if (getTypeAttribute().equals("char")) return true;
	if (getTypeAttribute().equals("byte")) return true;
	if (getTypeAttribute().equals("short")) return true;
	if (getTypeAttribute().equals("long")) return true;
	if (getTypeAttribute().equals("double")) return true;
	if (getTypeAttribute().equals("float")) return true;
	if (getTypeAttribute().equals("boolean")) return true;
	if (getTypeAttribute().equals("String")) return true;
	
	return false;
    }

    public boolean isCollection() {
    	// Only the empty string means no collection; a null attribute counts as a collection.
    	if ("".equals(getCollectionAttribute())) return false;
	return true;
    }
    
    public boolean isNotify() {
	return "true".equals(getNotifyAttribute());
    }

    public boolean isRanged() {
    	// One bound is enough to count as ranged, yet getMinimum and getMaximum each throw
    	// NumberFormatException when their attribute is missing or not an integer, so each side
    	// must be checked before it is read.
    	if (getMinAttribute() == null && getMaxAttribute() == null) return false;
	return true;
    }

    public int getMinimum() {
	return Integer.parseInt(getMinAttribute());
    }
    
    public int getMaximum() {
	return Integer.parseInt(getMaxAttribute());
    }

    /**
     * Only notify properties produce files, e.g. name "size" gives SizeChangeEvent.java and
     * SizeChangeListener.java, named as the generated classes are.
     */
    public void addOutputs(String path, List out) {
	if (isNotify()) {
	    String name = weblogic.xml.dtdc.NameMangler.upcase(getNameAttribute());
	    out.add(new BeanOutput(name+"ChangeEvent.java", path, "event.j", this));
	    out.add(new BeanOutput(name+"ChangeListener.java", path, "listener.j", this));
	}
    }
}
