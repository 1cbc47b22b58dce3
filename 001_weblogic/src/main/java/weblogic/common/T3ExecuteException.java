package weblogic.common;

public class T3ExecuteException extends T3Exception {
}
