/*
 * Contract for a submittable event: a topic, a body held either as an arbitrary object or as a
 * ParamSet, a tracing flag, the owning registration, and text renderings.
 */
package weblogic.event.common;

import weblogic.common.ParamSet;

public interface EventMessageDef {
    public String         submit()                   throws EventGenerationException;
    public String         dump();
    public String         display();

    public ParamSet       getParameters();
    public boolean        setParameters(ParamSet ps);

    public void           setObject(Object o);
    public Object         getObject();

    public String         getTopic();
    public EventRegistrationDef getRegistration();

    public void           setTracing(boolean f);
    public boolean        getTracing();
}
