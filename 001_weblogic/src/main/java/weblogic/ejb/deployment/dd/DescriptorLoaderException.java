/*
 * Exception type for descriptor loading errors; each of its four constructors hands message, cause
 * or both straight to NestedException.
 */
package weblogic.ejb.deployment.dd;

import weblogic.utils.NestedException;

public class DescriptorLoaderException extends NestedException {
    public DescriptorLoaderException() { super(); }

    public DescriptorLoaderException(String s) {
        super(s);
    }

    public DescriptorLoaderException(Throwable th) { super(th); }

    public DescriptorLoaderException(String s, Throwable th) { super(s, th); }
}
