package weblogic.servlet.internal.session;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;

/**
 * The state of one HTTP session: its id, its times and its attributes. Bound values that are
 * HttpSessionBindingListeners are told when they are bound and unbound.
 */
public abstract class SessionData implements HttpSession, Serializable {

    protected String id;
    protected boolean isNew = true;
    protected boolean isValid = true;
    protected long creationTime = System.currentTimeMillis();
    protected long accessTime = creationTime;
    protected int maxInactiveInterval = -1;
    protected Dictionary attributes = new Hashtable();
    protected transient SessionContext sessionContext;
    private transient boolean modified;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public HttpSessionContext getSessionContext() {
        return sessionContext;
    }

    public String getId() { return id; }
    public long getCreationTime() { return creationTime; }
    public long getLastAccessedTime() { return accessTime; }
    public void setLastAccessedTime(long t) { accessTime = t; }
    public boolean isNew() { return isNew; }
    public void setNew(boolean isNew) { this.isNew = isNew; }
    public void setValid(boolean isValid) { this.isValid = isValid; }
    public boolean isModified() { return modified; }
    public void setModified(boolean modified) { this.modified = modified; }

    /**
     * False once invalidated, or when idle longer than the session's own inactive interval.
     */
    public boolean isValid() {
        if (isValid && maxInactiveInterval >= 0
            && System.currentTimeMillis() - accessTime > maxInactiveInterval * 1000L)
            isValid = false;
        return isValid;
    }

    public int getMaxInactiveInterval() { return maxInactiveInterval; }
    public void setMaxInactiveInterval(int secs) { maxInactiveInterval = secs; }

    private void checkValid() {
        if (!isValid) throw new IllegalStateException("HttpSession is invalid");
    }

    public Object getAttribute(String name) {
        checkValid();
        return attributes.get(name);
    }

    public Enumeration getAttributeNames() {
        checkValid();
        return attributes.keys();
    }

    public void setAttribute(String name, Object value) {
        checkValid();
        if (value == null) {
            removeAttribute(name);
            return;
        }
        Object old = attributes.put(name, value);
        modified = true;
        if (old != null && old != value && old instanceof HttpSessionBindingListener)
            ((HttpSessionBindingListener) old).valueUnbound(new HttpSessionBindingEvent(this, name));
        if (value instanceof HttpSessionBindingListener)
            ((HttpSessionBindingListener) value).valueBound(new HttpSessionBindingEvent(this, name));
    }

    public void removeAttribute(String name) {
        checkValid();
        Object old = attributes.remove(name);
        if (old != null) {
            modified = true;
            if (old instanceof HttpSessionBindingListener)
                ((HttpSessionBindingListener) old).valueUnbound(new HttpSessionBindingEvent(this, name));
        }
    }

    public Object getValue(String name) { return getAttribute(name); }
    public void putValue(String name, Object value) { setAttribute(name, value); }
    public void removeValue(String name) { removeAttribute(name); }

    public String[] getValueNames() {
        Vector v = new Vector();
        for (Enumeration e = getAttributeNames(); e.hasMoreElements(); )
            v.addElement(e.nextElement());
        String[] names = new String[v.size()];
        v.copyInto(names);
        return names;
    }

    /**
     * Unbinds every attribute, as when the session goes away.
     */
    public void remove() {
        if (!isValid) return;
        Vector names = new Vector();
        for (Enumeration e = attributes.keys(); e.hasMoreElements(); )
            names.addElement(e.nextElement());
        for (int i = 0; i < names.size(); i++)
            removeAttribute((String) names.elementAt(i));
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(id);
        out.writeBoolean(isNew);
        out.writeBoolean(isValid);
        out.writeLong(creationTime);
        out.writeLong(accessTime);
        out.writeInt(maxInactiveInterval);
        out.writeObject(attributes);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        id = in.readUTF();
        isNew = in.readBoolean();
        isValid = in.readBoolean();
        creationTime = in.readLong();
        accessTime = in.readLong();
        maxInactiveInterval = in.readInt();
        attributes = (Dictionary) in.readObject();
    }
}
