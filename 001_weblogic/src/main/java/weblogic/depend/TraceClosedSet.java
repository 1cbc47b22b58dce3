package weblogic.depend;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

public class TraceClosedSet extends FileClosedSet {

    Hashtable all = new Hashtable();
    TraceFrame tf;

    public Hashtable getTable() {
	return all;
    }

    public TraceClosedSet(String top, File base, TraceFrame tf) throws IOException {
	super(top,base);
	this.tf = tf;
    }

    /**
     * notified that there is one instance of subClass accessing topName.
     */
    protected void classRefersToClassHook(String subClass, String topName) {

	// ignore references to self.
	if (subClass.equals(topName)) {
	    return;
	}

	DepHolder holder;

	holder = (DepHolder) all.get(subClass);
	
	if (holder == null) {
	    holder = new DepHolder(subClass);
	    all.put(subClass,holder);
	    tf.newClass(subClass);
	}
	
	// record who I point at
	holder.iPointAt.addElement(topName);
	
	// record where I am referred from
	DepHolder holder2 = (DepHolder) all.get(topName);
	if (holder2 == null) {
	    holder2 = new DepHolder(topName);
	    all.put(topName,holder2);
	    tf.newClass(topName);
	}
	
	holder2.pointAtMe.addElement(subClass);
    }


    /**
     * hands the collected table to the frame
     */
    protected void closeHook() {
	tf.traceDone(all);
    }


    /**
     * reports the error to the frame
     */
    protected void exitHook(Throwable t) {
	tf.errorHappened(t);
    }
}
