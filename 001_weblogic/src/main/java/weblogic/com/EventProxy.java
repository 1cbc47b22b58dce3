package weblogic.com;

import java.awt.Canvas;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.evaluators.Evaluate;

/**
 * <P>This acts as the N-Tier proxy for the server events applet
 */ 

public class EventProxy extends Canvas implements ActionDef { 


  //===========================================================
  // Implement the ActionDef interface
  //===========================================================
  /*
   * Return an action object
   */
  public Action getAction() {
      return new Action(this);
  }


  /*
   * Return an evaluate object
   */
  public Evaluate getEvaluate(String script) {
      return new Evaluate(script);
  }


  public void registerInit(ParamSet pset) {
    // Not implmented
  }

  public void setServices(T3ServicesDef t3) {
    // Not implmented
  }

  /*
   * The action on this object is to fire off an event
   */
  public void action(EventMessageDef message) {
    fireEvent(message);
  }

 
/**************************************************
 *
 * Below is for the server N-Tier support
 *
 **************************************************/

    private Vector listeners = new Vector();

    /**
     * Duplicates are allowed: a listener added twice is notified twice and needs two removes,
     * since removeElement drops only the first match.
     */
    public void addTengahListener(TengahListener l) {
	listeners.addElement(l);
    }

    public void addServerListener(ServerListener l) {
	listeners.addElement(l);
    }

    public void removeTengahListener(TengahListener l) {
	listeners.removeElement(l);
    }

    public void removeServerListener(ServerListener l) {
	listeners.removeElement(l);
    }

    private void fireEvent(EventMessageDef message) {
	// One event object is shared by every listener notified for this message.
	TengahEvent event = new TengahEvent(this, message);
	Enumeration e = listeners.elements();
	while (e.hasMoreElements()) {
	    Object l = e.nextElement();
	    // Both listener kinds share one vector. ServerListener is tested first, and anything else
	    // is cast to TengahListener.
	    if (l instanceof ServerListener)
		((ServerListener) l).tengahEventOccurred(event);
	    else
		((TengahListener) l).tengahEventOccurred(event);
	}
    }
}
