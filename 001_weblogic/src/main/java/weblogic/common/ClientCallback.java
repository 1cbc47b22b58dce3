package weblogic.common;

/**
 * What a T3 client registers to be called when the server sends it something: the object
 * sent, or what went wrong.
 */
public interface ClientCallback {

    public void dispatch(Throwable t, Object o);
}
