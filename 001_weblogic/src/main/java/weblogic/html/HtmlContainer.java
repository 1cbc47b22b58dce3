/*
 * Keeps an ordered, keyed list of child HtmlElement objects and writes them out in that order. Two
 * structures share the work: elemvals maps each key to its element and elementorder lists the keys
 * in output order. Each add, insert, replace and remove goes through one of four private helpers
 * that update both structures together. An empty key means a name is generated from keycnt. Width
 * and output walk the children through HtmlContainerEnumerator, which reads by position.
 */
package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HtmlContainer extends HtmlElement {
    /**
     * Maps each key to its element; every lookup by key reads only this table.
     */
    private Hashtable   elemvals     = new Hashtable();
    /**
     * Holds the keys in output order; the positions used by the index-based methods are positions
     * in this vector.
     */
    private Vector      elementorder = new Vector();
    /**
     * Counter behind generated key names, advanced on every attempt.
     */
    private int         keycnt;
    
    /**
     * Default constructor.
     */
    public HtmlContainer() {}
    
    /**
     * Adds the specified element to this container under a generated key.
     * @param element - The element to add.
     */
    public HtmlContainer addElement(HtmlElement element)
        { return addElement("", element); }
    
    /**
     * The string is treated as text: it becomes a StringElement stored under a generated key.
     */
    public HtmlContainer addElement(String  key)
        { return addElement("", key); }
    
    public HtmlContainer addElement(String  key, String text) 
        { return addElement(key, new StringElement((text == null) ? "" : text)); }
    
    /**
     * An empty key is replaced by a generated one; a null key throws NullPointerException from
     * length().
     */
    public HtmlContainer addElement(String key, HtmlElement element) 
        { return addKeyAndValue((key.length() > 0) ? key : generateKeyName(), element); }
    
    public HtmlContainer insertElementAt(HtmlElement element, int index)
        { return insertElementAt("", element, index); }
    
    public HtmlContainer insertElementAt(String key, int index)
        { return insertElementAt("", key, index); }
    
    public HtmlContainer insertElementAt(String key, String text, int index) 
        { return insertElementAt(key, new StringElement((text == null) ? "" : text), index); }
    
    public HtmlContainer insertElementAt(String key, HtmlElement element, int index) 
        { return insertKeyAndValueAt((key.length() > 0) ? key : generateKeyName(), element, index); }
    
    public HtmlContainer insertElementAt(HtmlElement element, String refKey)
        throws HtmlException { return insertElementAt("", element, refKey); }
    
    public HtmlContainer insertElementAt(String key, String text, String refKey)
        throws HtmlException
        { return insertElementAt(key, new StringElement((text == null) ? "" : text), refKey); }
    
    /**
     * Resolves refKey to its position and inserts the new element before it, moving the reference
     * element one place later; e.g. keys [a,b] with refKey b and key c give [a,c,b].
     */
    public HtmlContainer insertElementAt(String key, HtmlElement element, String refKey)
        throws HtmlException {
        int index = indexOf(refKey);
        // An unknown reference key is reported rather than used as position -1.
        if (index == -1)
            throw new HtmlException("Invalid HtmlContainer key: " + refKey);
        return insertKeyAndValueAt((key.length() > 0) ? key : generateKeyName(),
                                   element, index);
    }
    public HtmlContainer insertElementAt(String key, String refKey)
        throws HtmlException { return insertElementAt("", key, refKey); }
    
    public HtmlContainer replaceElementAt(HtmlElement element, int index)
        {return replaceElementAt("", element, index); }
    
    public HtmlContainer replaceElementAt(String key, int index)
        {return replaceElementAt("", key, index); }
    
    public HtmlContainer replaceElementAt(String key, String text, int index) 
        { return replaceElementAt(key, new StringElement((text == null) ? "" : text), index); }
    
    /**
     * With an empty key, the key already at that position is kept, so lookups by that key now
     * return the new element; a key is generated only when the position holds none.
     */
    public HtmlContainer replaceElementAt(String key, HtmlElement element, int index)  {
        String curkey = key;
        if (curkey.length() == 0) {
            try { curkey = getKeyAt(index);} catch (HtmlException e) { curkey = generateKeyName();} 
        }
        return setKeyAndValueAt(curkey, element, index);
    }
    
    public HtmlContainer replaceElementAt(HtmlElement element, String refKey)
        throws HtmlException { return replaceElementAt(refKey, element, refKey); }
    
    public HtmlContainer replaceElementAt(String key, String refKey)
        throws HtmlException { return replaceElementAt(refKey, key, refKey); }
    
    public HtmlContainer replaceElementAt(String key, String text, String refKey)
        throws HtmlException
        { return replaceElementAt(key, new StringElement((text == null) ? "" : text), refKey); }
    
    public HtmlContainer replaceElementAt(String key, HtmlElement element, String refKey)
        throws HtmlException {
        int index = indexOf(refKey);
        if (index == -1)
            throw new HtmlException("Invalid HtmlContainer key: " + refKey);
        // With an empty key the reference key is reused, so the element stays reachable under the
        // same name.
        return setKeyAndValueAt((key.length() > 0) ? key : refKey, element, index);
    }
    
    public HtmlContainer removeElementAt(int index) {
        return removeKeyAndValueAt(index);
    }
    
    /**
     * An unknown key gives index -1, which getKeyAt rejects, so the call quietly changes nothing.
     */
    public HtmlContainer removeElementAt(String key) {
        return removeKeyAndValueAt(indexOf(key));
    }
    
    
    public boolean containsElementAt(int index) {
        // Bounds check only: an out-of-range index gives false instead of an exception.
        if (index < 0 || index >= elemvals.size()) return false;
        return true;
    }
    
    public boolean containsElementAt(String key) {
        return elemvals.containsKey(key);
    }
    
    /**
     * Returns the number of elements in the container.
     */
    public int size() {
        return(elementorder.size());
    }
    
    
    public HtmlElement getElementAt(String key) {
        return (HtmlElement)elemvals.get(key);
    }
    
    public HtmlElement getElementAt(int index) {
        // A bad index throws ArrayIndexOutOfBoundsException here, whereas getKeyAt wraps that
        // error.
        return (HtmlElement)elemvals.get(elementorder.elementAt(index));
    }
    
    public HtmlElement lastElement() {
        // On an empty container Vector.lastElement and firstElement throw NoSuchElementException.
        return (HtmlElement)elemvals.get(elementorder.lastElement());
    }
    
    public HtmlElement firstElement() {
        return (HtmlElement)elemvals.get(elementorder.firstElement());
    }
    
    public String getKeyAt(int index) throws HtmlException { 
        try {
            return (String) elementorder.elementAt(index);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Turns the vector's bounds error into the checked HtmlException, which callers in
            // this class catch to mean there is no key.
            throw new HtmlException("Invalid HtmlContainer index: " + index);
        }  
    }
    
    /**
     * Probes the position and maps a bounds error to false.
     */
    public boolean hasKeyAt(int index) {
        try {
            Object dummy = elementorder.elementAt(index);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
        return true;
    }
    
    /**
     * Appends at the end; both structures must change together so that size() and lookups by key
     * agree.
     */
    private HtmlContainer addKeyAndValue(String key, HtmlElement element) {
        elemvals.put(key, element); 
        elementorder.addElement(key);
        return this;
    }
    
    private HtmlContainer insertKeyAndValueAt(String key, HtmlElement element, int index) {
        elemvals.put(key, element);
        // Vector.insertElementAt shifts the element at index, and those after it, up by one; index
        // may equal size() to append.
        elementorder.insertElementAt(key, index);
        return this;
    }
    
    private HtmlContainer setKeyAndValueAt(String key, HtmlElement element, int index) {
        // The old key is dropped from the table first, so a replacement under a new key leaves no
        // stale entry.
        if (containsElementAt(index)) {
            try {
                elemvals.remove(getKeyAt(index));
            } catch (HtmlException e) { } 
        }        
        elemvals.put(key, element);
        // The position keeps its place; only the key stored there changes.
        elementorder.setElementAt(key, index);
        return this;
    }
    
    private HtmlContainer removeKeyAndValueAt(int index) {
        try {
            // getKeyAt throws for a bad index before anything is removed, so the two structures
            // stay in step.
            String key = getKeyAt(index);
            elemvals.remove(key);
            elementorder.removeElementAt(index);
        } catch (HtmlException e) { }
        return this;
    }
    
    public void clear() {
        // Empties both structures; keycnt is left as is, so generated names continue from where
        // they were.
        elementorder.removeAllElements(); elemvals.clear();
    }
    
    /**
     * Linear scan of the order vector with equals; returns the first match or -1. A null key gives
     * -1, since String.equals(null) is false.
     */
    public int indexOf(String key) {
        try {
            for (int i=0,size=size(); i<size; i++)
                if (getKeyAt(i).equals(key) == true)
                    return i;
            return -1;
        } catch (HtmlException e) {
            return -1;
        }
    }
    
    private String generateKeyName() {
        String key = "";
        // Tries Unnamed-0, Unnamed-1 and so on, skipping names already present; e.g. with keycnt 0
        // and a caller-added key Unnamed-0, the loop yields Unnamed-1 and leaves keycnt at 2.
        do {
            key = "Unnamed-" + String.valueOf(keycnt++);
        }
        while (indexOf(key) != -1);
        return key;
    }
    
    
    /**
     * All of the HtmlElements in this container.
     *
     * @see         HtmlElement
     * @see         HtmlContainer
     * @see         java.util.Enumeration
     */
    
    public final synchronized Enumeration elements() { 
        // The enumerator reads the container by position on each call, so it sees changes made
        // during the walk.
        return new HtmlContainerEnumerator(this); 
    }
    
    /**
     * Sums the children's literal widths; e.g. children of width 3 and 5 give 8, and an empty
     * container gives 0.
     */
    public int widthAsLiteral() {
        Enumeration e = elements();
        int count = 0;
        while (e.hasMoreElements())
            count += ((HtmlElement)e.nextElement()).widthAsLiteral();
        return count;
    }
    
    public void output(OutputStream stream) throws IOException {
        // Uses the codeset field inherited from HtmlElement.
        output(stream, codeset);
    }
    
    /**
     * Each child is written with the codeset passed here rather than with its own.
     */
    public void output(OutputStream stream, String codeset) throws IOException {
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((HtmlElement)e.nextElement()).output(stream, codeset);
    }
    
    public void output(PrintWriter out) throws IOException {
        Enumeration e = elements();
        while (e.hasMoreElements())
        ((HtmlElement)e.nextElement()).output(out);
    }
}
