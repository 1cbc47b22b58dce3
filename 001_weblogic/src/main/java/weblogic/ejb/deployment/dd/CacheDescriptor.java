/*
 * Holds a bean's cache and free-pool settings exactly as given, as strings, and converts each one
 * on demand through a typed getter that supplies a default when the string is null and wraps parse
 * failures in IllegalValueException. The String getters return the raw text unchanged, null
 * included. validateSelf runs every typed getter and records an error through addError for any
 * value that fails to parse, is negative, or names an unknown strategy. It has no nested
 * descriptors, so its sub-object iterator is always empty.
 */
package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.Collections;
import com.sun.java.util.collections.Iterator;

import weblogic.deployment.descriptors.BaseDescriptor;
import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.EJBDebug;

public final class CacheDescriptor extends BaseDescriptor  {

    private static final boolean debug = false;
    private static final boolean verbose = false;

    /**
     * Strategy strings are matched ignoring case by the typed getters, so "read-only" and
     * "READ-ONLY" both select read-only.
     */
    public static final String READ_ONLY = "Read-Only";
    public static final String READ_WRITE = "Read-Write";
    public static final String TRANSACTION = "transaction";
    public static final String DEFAULT = "default";

    private String maxBeansInCache;
    private String maxBeansInFreePool;
    private String initialBeansInFreePool;
    private String idleTimeoutSeconds;
    // Either "transaction" or "default"
    private String passivationStrategy;

    // Either "Read-Only" or "Read-Write"
    private String cacheStrategy;
    private String readTimeoutSeconds;

    public CacheDescriptor() {
        super("weblogic.ejb.deployment.dd.DescriptorBundle");
    }

    public void setMaxBeansInCache(String maxBeansInCache) {
        this.maxBeansInCache = maxBeansInCache;
    }

    public String getMaxBeansInCacheString() {
        return maxBeansInCache;
    }

    public int getMaxBeansInCache() throws IllegalValueException {
        // Null gives 100; otherwise the text must parse as a decimal int.
        if (this.maxBeansInCache == null)
            return 100;
        else {
            try {
                return Integer.parseInt(maxBeansInCache);
            } catch (NumberFormatException ne) {
                throw new IllegalValueException(ne);
            }
        }
    }

    public void setMaxBeansInFreePool(String maxBeansInFreePool) {
        this.maxBeansInFreePool = maxBeansInFreePool;
    }
    public String getMaxBeansInFreePoolString() {
        return this.maxBeansInFreePool;
    }
    public int getMaxBeansInFreePool() throws IllegalValueException {
        // Null gives Integer.MAX_VALUE. Example: "NoLimit" or "NONE" also returns
        // Integer.MAX_VALUE and "50" returns 50, while "no" or "none" fails the case-sensitive
        // prefix test, reaches parseInt and throws IllegalValueException.
        if (this.maxBeansInFreePool == null)
            return Integer.MAX_VALUE;
        else {
            try {
                // A value starting with "NO"/"No" means no limit
                if ( this.maxBeansInFreePool.startsWith("NO") ||
                     this.maxBeansInFreePool.startsWith("No") )
                    return Integer.MAX_VALUE;
                else
                    return Integer.parseInt(this.maxBeansInFreePool);
            } catch (NumberFormatException ne) {
                throw new IllegalValueException(ne);
            }
        }
    }

    public void setInitialBeansInFreePool(String initialBeansInFreePool) {
        this.initialBeansInFreePool = initialBeansInFreePool;
    }
    public String getInitialBeansInFreePoolString() {
        return this.initialBeansInFreePool;
    }
    public int getInitialBeansInFreePool() throws IllegalValueException {
        // Null gives 0; any other text must parse as an int.
        if (this.initialBeansInFreePool == null)
            return 0;
        else {
            try {
                return Integer.parseInt(this.initialBeansInFreePool);
            } catch (NumberFormatException ne) {
                throw new IllegalValueException(ne);
            }
        }
    }

    public void setIdleTimeoutSeconds(String idleTimeoutSeconds) {
        this.idleTimeoutSeconds = idleTimeoutSeconds;
    }

    public String getIdleTimeoutSecondsString() {
        return this.idleTimeoutSeconds;
    }

    public int getIdleTimeoutSeconds() throws IllegalValueException {
        try {
            // Null gives 600; the parse sits inside the try, so only a non-null unparsable value
            // throws.
            if (this.idleTimeoutSeconds != null) {
                return Integer.parseInt(this.idleTimeoutSeconds);
            }
            return 600;
        } catch (NumberFormatException ne) {
            throw new IllegalValueException(ne);
        }
    }
    public void setReadTimeoutSeconds(String readTimeoutSeconds) {
        this.readTimeoutSeconds = readTimeoutSeconds;
    }
    
    public String getReadTimeoutSecondsString() {
        return this.readTimeoutSeconds;
    }
    
    public int getReadTimeoutSeconds() throws IllegalValueException {
        try {
            // Null gives 0; other text is parsed without a range check here.
            if (this.readTimeoutSeconds != null) {
                return Integer.parseInt(this.readTimeoutSeconds);
            }
            return 0;
        } catch (NumberFormatException ne) {
            throw new IllegalValueException(ne);
        }
    }
    
    public void setPassivationStrategy(String passivationStrategy) {
        this.passivationStrategy = passivationStrategy;
    }

    public String getPassivationStrategyString() {
        return passivationStrategy;
    }

    public int getPassivationStrategy() throws IllegalValueException {
        String theStrategy = passivationStrategy;
        // Maps null and "default" in any case to 1 and "transaction" to 0; any other text throws
        // IllegalValueException.
        if (theStrategy == null) {
            theStrategy = DEFAULT;
        }

        if (theStrategy.equalsIgnoreCase(TRANSACTION)) {
            return 0;
        }
        else if (theStrategy.equalsIgnoreCase(DEFAULT)) 
            return 1;

        throw new IllegalValueException("cache-strategy must be either transaction or default.");
    }

    public void setCacheStrategy(String cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    public String getCacheStrategyString() {
        return cacheStrategy;
    }

    public int getCacheStrategy() throws IllegalValueException {
        String theCacheStrategy = cacheStrategy;
        // Null counts as Read-Write, which maps to 1, and Read-Only maps to 0, both compared
        // ignoring case; e.g. "read-only" returns 0.
        if (theCacheStrategy == null)
            theCacheStrategy = READ_WRITE;

        if (theCacheStrategy.equalsIgnoreCase(READ_WRITE))
            return 1;
        else if (theCacheStrategy.equalsIgnoreCase(READ_ONLY)) 
            return 0;

        throw new IllegalValueException("cache-strategy must be Read-Only or Read-Write");
    }


    public void validateSelf() {

        // Each setting has its own try, so one bad value does not stop the remaining checks and
        // several errors can be recorded in one call.
        try {
            int var = getMaxBeansInCache();
            if (var < 0)
                addError( "INVALID_INTEGER_SETTING", "max-beans-in-cache" );
        } catch (IllegalValueException iv) {
            addError( "INVALID_INTEGER_SETTING", "max-beans-in-cache" );
        }

        try {
            int var = getMaxBeansInFreePool();
            if (var < 0)
                addError( "INVALID_INTEGER_SETTING", "max-beans-in-free-pool" );
        } catch (IllegalValueException iv) {
            addError( "INVALID_INTEGER_SETTING", "max-beans-in-free-pool" );
        }

        try {
            int var = getInitialBeansInFreePool();
            // The upper bound comes from getMaxBeansInFreePool, so an unparsable maximum also
            // lands in this catch and reports initial-beans-in-free-pool too. Example: initial
            // "10" with max "5" is an error, while an unset or "NoLimit" max gives
            // Integer.MAX_VALUE and lets any non-negative count pass.
            if (var < 0 || var > getMaxBeansInFreePool())
                addError( "INVALID_INTEGER_SETTING", "initial-beans-in-free-pool" );
        } catch (IllegalValueException iv) {
            addError( "INVALID_INTEGER_SETTING", "initial-beans-in-free-pool" );
        }

        try {
            int var = getIdleTimeoutSeconds();
            if (var < 0)
                addError( "INVALID_INTEGER_SETTING", "idle-timeout-seconds" );
        } catch (IllegalValueException iv) {
            addError( "INVALID_INTEGER_SETTING", "idle-timeout-seconds" );
        }

        try {
            int var = getReadTimeoutSeconds();
            if (var < 0) {
                addError( "INVALID_INTEGER_SETTING", "read-timeout-seconds" );
            }
        } catch (IllegalValueException iv) {
            addError( "INVALID_INTEGER_SETTING", "read-timeout-seconds" );
        }

        try {
            // getCacheStrategy returns only 0 or 1 whenever it does not throw, so the check below
            // restates that; an unknown string is reported as INVALID_CACHE_STRATEGY.
            int var = getCacheStrategy();
            EJBDebug.assert__2(var == 1 || var == 0);
        } catch (IllegalValueException e) {
            addError( "INVALID_CACHE_STRATEGY", "cache-strategy");
        }

        try {
            // Same pattern for passivation: only 0 or 1 come back, and unknown text is reported as
            // INVALID_PASSIVATION_STRATEGY.
            int var = getPassivationStrategy();
            EJBDebug.assert__2(var == 1 || var == 0);
        } catch (IllegalValueException e) {
            addError( "INVALID_PASSIVATION_STRATEGY", "passivation-strategy");
        }
    }

    public Iterator getSubObjectsIterator() {
        // Nothing is nested in this descriptor, so an empty iterator is returned.
        return Collections.EMPTY_SET.iterator();
    }

    private void setDefaults() {
        this.maxBeansInCache = Integer.toString(100);
        this.maxBeansInFreePool = Integer.toString(Integer.MAX_VALUE);
        this.initialBeansInFreePool = Integer.toString(0);
        this.idleTimeoutSeconds = Integer.toString(600);
        this.cacheStrategy = READ_WRITE;
        this.passivationStrategy = "Default";
    }
}
