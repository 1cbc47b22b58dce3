package weblogic.xml.beans;

import com.sun.java.util.collections.List;

public class Property extends weblogic.xml.beans.generated.Property {
    public final static int MAP = 0;
    public final static int LIST = 1;

    /**
     * Collections are never base types. String is matched without its package, as written in the
     * type attribute.
     */
    public boolean isBaseType() {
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
    	// Only an empty attribute counts as no collection.
    	if ("".equals(getCollectionAttribute())) return false;
	return true;
    }
    
    public boolean isNotify() {
	return "true".equals(getNotifyAttribute());
    }

    /**
     * True if either bound is set. getMinimum or getMaximum still fails to parse an absent bound.
     */
    public boolean isRanged() {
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
     * Only notify properties produce files, e.g. name "size" gives sizeChangeEvent.java and
     * sizeChangeListener.java.
     */
    public void addOutputs(String path, List out) {
	if (isNotify()) {
	    out.add(new BeanOutput(this.getNameAttribute()+"ChangeEvent.java", path, "event.j", this));
	    out.add(new BeanOutput(this.getNameAttribute()+"ChangeListener.java", path, "listener.j", this));
	}
    }
}
