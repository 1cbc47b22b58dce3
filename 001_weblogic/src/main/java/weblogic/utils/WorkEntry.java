/*
 * Queue node holding one RunnableMethod, built from a work item, a method and a parameter; the
 * dispatcher enqueues it and later hands out its work.
 */
package weblogic.utils;

import java.lang.reflect.Method;

class WorkEntry extends OrderedListNode {

    private RunnableMethod myWork;

    WorkEntry(Object workItem, Method doit, Object param) {
        myWork = new RunnableMethod(workItem, doit, param);
    }

    RunnableMethod getWork() {
        return myWork;
    }

    public String toString() {
        return new StringBuffer("[myWork=").append(myWork.toString()).append("]").toString();
    }

}
