/*
 * Exposes an event message's topic and payload as a read-only InfoBus property map and
 * immediate-access value. get answers "topic" itself and passes other names to the payload when it
 * is an InfoBusPropertyMap or a ParamSet. The string forms are built from the topic and the
 * payload's "VALUE" entry.
 */
package weblogic.library.beans;

import java.io.Serializable;
import java.util.Locale;

import javax.infobus.ImmediateAccess;
import javax.infobus.InfoBusPropertyMap;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.event.common.EventMessageDef;

/**
 * Wraps incoming EventMessages for propertyset access and the associated String representation.
 */
public class EventMessageWrapper implements InfoBusPropertyMap, ImmediateAccess, Serializable {

	private String theTopic = "";
	private Object theMsg;

	public EventMessageWrapper(EventMessageDef msg) {
		theTopic = msg.getTopic();
		theMsg = msg.getObject();
		}

	public EventMessageWrapper() {
		}

	/**
	 * "topic" is matched ignoring case. A missing ParamSet entry, any other payload type or a
	 * non-String name yields null.
	 */
	public Object get(Object attrName) {

		if (attrName instanceof String) {
			String name = (String) attrName;

			if (name.equalsIgnoreCase("topic"))
				return theTopic;

			if (theMsg instanceof InfoBusPropertyMap) {
				return ((InfoBusPropertyMap) theMsg).get( attrName);
			} else if (theMsg instanceof ParamSet) {
				    try {
					return ((ParamSet) theMsg).getValue(name).asObject();
					} catch (ParamSetException pse) {
					return null;
					}
				}
			}
		return null;
		}

	public Object getValueAsObject() {
		return get("VALUE");
		}

	public void setValue(Object value) {
		throw new javax.infobus.UnsupportedOperationException("Cannot alter event message");
	}

	/**
	 * Topic stocks with VALUE 42 gives "stocks/42"; with no value it gives just "stocks".
	 */
	public String getValueAsString() {
		return theTopic + ((getValueAsObject() == null) ? "" : "/" + getValueAsObject().toString());
		}

	public String getPresentationString(Locale locale) {
		return getValueAsString();
		}

	public String toString() {
		if (theMsg != null) {
			return theMsg.toString();
		} else {
			return "";
			}
		}
}
