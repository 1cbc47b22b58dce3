package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;

import weblogic.admin.ConsoleI18nKey;
import weblogic.admin.PropertiesContainerDef;
import weblogic.admin.T3Cnsl;
import weblogic.admin.managedobject_ui.def.NumberMPUIDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.Timer;
import weblogic.ui.TimerEvent;
import weblogic.ui.def.IncompatibleComponentException;
import weblogic.ui.def.TimerListener;
import weblogic.ui.impl.StripChart;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Draws a numeric property as a trace. After the first populate that finds an update interval, a
 * timer redraws the last value on every tick until stopUpdating is called.
 */
public class ManagedPropertyStripChart extends	StripChart implements NumberMPUIDef,
												TimerListener {


	private	static final boolean  debug = false;
	private static final I18nStringDef myDisplayName = I18nString.create(ConsoleI18nKey.STRIP_CHART);


	private Number myLastValue				= null;
	private boolean myHeartbeatActive 	= false;
	private long    myUpdateInterval	= 0L;

	private BaseManagedPropertyDef myProp	= null;

	public BaseManagedPropertyDef getProperty() {
		return myProp;
	}

	public void configure(DisplayType type) {
		Color col = T3Cnsl.getDefaultConsole().
			getConsoleTopPanel().getStripChartTraceColor();
		if (col!= null) setTraceColor(col);
 	}

	/**
	 * Populate StripChart with a ManagedPropertyDef.
	 */
	public void populate(BaseManagedPropertyDef mp) {
		ManagedPropertyDef prop;

		if ( myProp == null ){
			myProp = mp;
		}


		if (mp instanceof ManagedPropertyDef) {
			prop	= (ManagedPropertyDef) mp;
			Object value 	= prop.getValue();
			if (value != null) {
				// A non-Number value throws IncompatibleComponentException. A null value is drawn
				// as 0.0.
				if (value instanceof Number) {
					myLastValue 	= (Number) value;
				} else {
					Object args[] = { prop.getName() };
					throw new IncompatibleComponentException("IncompatibleComponent", "Property {0} cannot be displayed in a Strip Chart", args);
				}
			} else {
				myLastValue	= new Double(0.0);
			}
			if (myProp != mp) {
				// the requested property is not ours, so copy its
				// value into our own property
				((ManagedPropertyDef)myProp).setValue(prop.getValue());
			}
		}

		// update calls populate, so this flag keeps the timer listener from being registered more
		// than once.
		if ( !myHeartbeatActive ) {
			/*
			 * Start the timer if an update interval is available.
			 */
			if(myUpdateInterval <= 0 ) {
				myUpdateInterval = T3Cnsl.getDefaultConsole().
					getConsoleTopPanel().getPropertyUpdateInterval();
			}
			if( myUpdateInterval > 0 ) {
				Timer.getDefaultTimer().addTimerListener(this, null,
					myUpdateInterval);
				myHeartbeatActive = true;
			}
			// allow level to draw to canvas when it first appears
			if (myLastValue != null) setNumber(myLastValue);
		}
	}

	/**
	 * update Managed Property
	 * @return always true
	 */
	public boolean update(BaseManagedPropertyDef mp) {
		populate(mp);
		return true;
	}

  /**
   * allows strip chart to stop any timer activity it may have started
   * when populate was called.
   */
  public void stopUpdating() {
    if (myHeartbeatActive) {
		Timer.getDefaultTimer().
			removeTimerListener(this, null);
		myHeartbeatActive = false;
    }
  }

  public boolean hasLabel() { return false; }

  public String getLabelText() { return null; }

  /**
   * Valid only after populate has set myLastValue.
   */
  public String getValueAsText() { return myLastValue.toString(); }

  public I18nStringDef getDisplayName() { return myDisplayName; }

	public boolean		stretchesHorizontally() { return true; }

  public boolean isValueUserModifiable() { return false; }

  public void setPropertiesContainer( PropertiesContainerDef pc ) {}

// NumberMPUIDef implementation...
  public void setNumber( Number n ) { setTraceValue( n.doubleValue() ); }
  /**
   * Reads the trace value at index 0.
   */
  public Number getNumber() { return new Double( getTraceValueAt( 0 ) ); }



  /**
   * Redraws the last known value on each timer tick.
   */
  public boolean timerTrigger( TimerEvent evt ) {
	if ( myLastValue != null ) setNumber( myLastValue );
    return true;
  }
}
