package weblogic.event.t3client;

import java.io.IOException;

import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.event.common.EventGenerationException;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventRegistrationDef;
import weblogic.event.t3client.internal.EventMsg;

public class EventMessage
  implements EventMessageDef, WLSerializable
{
/**
* Event message topic
*/  
  protected String topic;

/**
* Event message parameters (optional)
*/
  private Object params;

/**
* internal status flags
*/
  private int flags;

  private final static int PARAMFLAG = 0x1;
  /**
   * TRACEFLAG is kept in flags, so the tracing state is serialized with the message.
   */
  private final static int TRACEFLAG = 0x2;

/**
* Registion possociated with event message
*/
  private EventRegistrationDef theReg;



/**
* Get the topic associated with this message
*/
  public String topic()
  {
    return(topic);
  }

/**
* Get the parameters associated with this message
*/
  public ParamSet params()
  {
    // Returns null for a non-ParamSet object too, not only when nothing is set.
    if (hasParamSet())
      return((ParamSet)params);
    else
      return(null);
  }

/**
* Is tracing on for this message? 
*/
  public boolean trace()
  {
    return(getTracing());
  }

  /*
* set the event messages parameters
*/

  /** @undoc */
  public void private_setTopicNParams(String topic, Object params)
  {
    this.topic = topic;
    setObject(params);
  }

/**
* Assigne value to theReg slot
*/

  void private_setRegistration(EventRegistrationDef theReg)
  {
    this.theReg = theReg;
  }


/**
* Initialize from WebLogic proxy stream
*/
  public void readObject(WLObjectInput oi)
    throws IOException, ClassNotFoundException
  {
    topic = oi.readAbbrevString();

    // The flags byte is read before the parameters because PARAMFLAG decides whether they were
    // written as a ParamSet or as a general object.
    flags = oi.readByte();
    if (hasParamSet())
      params = oi.readParamSet();
    else {
      params = oi.readObjectWL();
    }
  }

/**
* Serialize WebLogic proxy stream
*/
  public void writeObject(WLObjectOutput oo)
    throws IOException
  {
    // Field order here must match readObject: topic, flags byte, then parameters in the form
    // chosen by PARAMFLAG. Only bits 0x1 and 0x2 are used, so flags fits in the byte.
    oo.writeAbbrevString(topic);
    oo.writeByte(flags);
    if (hasParamSet())
      oo.writeParamSet((ParamSet)params);
    else {
      oo.writeObjectWL(params);
    }
  }

/**
* Intialize the event message
*/
  public void initialize()
  {
    topic = null;
    params = null;
  }

/**
* Free all resources associated with event message
*/
  public void destroy()
  {
    topic = null;
    params = null;
  }

/**
* Create an empty event message
*/
  public EventMessage()
  {
    initialize();
  }

/**
* Return the topic associated with a message
*/
  public String getTopic()
  {
    return(topic);
  }



  /**
  * Set the event parameters of the message
  */
  public void setObject(Object params)
  {
    // Keeps PARAMFLAG in step with the type of params; null or any non-ParamSet value clears it.
    this.params = params;
    if ((params instanceof ParamSet))
      flags |= PARAMFLAG;
    else
      flags &= ~PARAMFLAG;
  }

/**
* Get the parameter set object attached to message
*/

  public Object getObject()
  {
    return(params);
  }


/**
* Return the ParamSet portion of Object
*/
  public ParamSet getParameters()
  {
    if (hasParamSet())
      return((ParamSet)params);
    else
      return(null);
  }


/**
* Update the message with a new ParamSet
*/
  public boolean setParameters(ParamSet params)
  {
    setObject(params);
    return(true);
  }

/**
* Retrieve the registration associated with an event message
*/
  public EventRegistrationDef getRegistration()
  {
    return(theReg);
  }


/**
* Submit and event message for delivery
*/
  public String submit()
    throws EventGenerationException
  {
    try {
      // No reply is read here; a T3Exception is wrapped, and the return value is always null.
      t3.sendOneWay("weblogic.event.t3client.internal.EventProxyLazy",
                    new EventMsg((byte) 1,this));
    } catch (T3Exception e) {
      e.printStackTrace();
      throw new EventGenerationException(""+e);
    }
    return null;
  }

/** @undoc */
  public EventMessage(T3Client t3,String topic,Object params)
  {
    this.topic = topic;
    setObject(params);
    // Only this constructor sets t3, which submit needs; t3 is transient and is not carried by
    // writeObject.
    this.t3 = t3;
  }

  /** @undoc */
  public String dump()
  {
    return(display());
  }

  /** @undoc */
  public String display()
  {
    String output = "";
    output += "Topic: " + topic + "\n";
    output += "EventMessage Parameters: \n"; 
    // A null parameter object prints as "(empty)".
    if (params == null) 
      output += "    (empty) \n";
    else
      output += (hasParamSet() ? ((ParamSet)params).display() : params.toString());

    return(output);
  }


/**
* Enable tracing for a message
*/

public void setTracing(boolean onOrOff)
{
  if (onOrOff)
    flags |= TRACEFLAG;
  else
    flags &= ~TRACEFLAG;

  if (onOrOff)
    System.out.println(toString() + ": TraceEnabled");
}

public boolean getTracing()
{
  if ((flags & TRACEFLAG) == 0)
    return(false);
  else
    return(true);
}

private transient weblogic.common.T3Client t3;

private final boolean hasParamSet() {
  if ((flags & PARAMFLAG) == 0)
    return(false);
  else
    return(true);
}

}
