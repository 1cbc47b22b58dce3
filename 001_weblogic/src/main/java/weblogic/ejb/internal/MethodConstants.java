package weblogic.ejb.internal;

/**
 * Constants identifying the kind of a bean method.
 */
public interface MethodConstants
{
        /**
         * Values tag the kind of bean method; each kind has a distinct value.
         */
        public static final int BUSINESS_METHOD = 0;
        public static final int CREATE_METHOD   = 1;
        public static final int REMOVE_METHOD   = 2;
}
