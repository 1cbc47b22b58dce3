package weblogic.servlet;

/**
 * Marks a class that stands for MIME content types, such as weblogic.html.MimeType.
 */
public interface MimeTypes {
}
