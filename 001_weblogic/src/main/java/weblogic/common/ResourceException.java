package weblogic.common;

public class ResourceException extends T3Exception {
}
