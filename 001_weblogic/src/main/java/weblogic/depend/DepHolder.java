package weblogic.depend;

import java.io.Serializable;
import java.util.Vector;

/**
 * helper class which holds a String name as well
 * as a set of things it depends on.
 */
public class DepHolder implements Serializable {

    /**
     * name and classname
     */
    public String name;
    
    /**
     * names of the classes
     * that I depend on
     */
    public Vector iPointAt;
    
    /**
     * names of the classes
     * that depend on me
     */
    public Vector pointAtMe;
    

    
    /**
     * ctor
     *
     * @param name		this object's name
     */
    public DepHolder(String name) {
	this.name = name;
	iPointAt  = new Vector();
	pointAtMe = new Vector();
    }
    


    /**
     * mirror of equals
     *
     * @return hashcode of our name String
     */
    public int hashCode() {
	return name.hashCode();
    }
    


    /**
     * mirror of hashCode
     *
     * @return true iff o is a DepHolder &amp;&amp;
     *   name.equals(o.name) 
     */
    public boolean equals(Object o) {
	if (o instanceof DepHolder) {
	    DepHolder x = (DepHolder) o;
	    if (x.name.equals(name)) {
		return true;
	    }
	}
	return false;
    }



    /**
     * dumps string
     */
    public String toString() {
	return name + iPointAt.size() +" dependencies "+ pointAtMe.size() +" depend on me";
    }
}
