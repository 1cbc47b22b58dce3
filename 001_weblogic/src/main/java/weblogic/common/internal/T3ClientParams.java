package weblogic.common.internal;

/**
 * The settings a T3 client connected with, as the server keeps them in its client context.
 */
public class T3ClientParams implements java.io.Serializable {
}
