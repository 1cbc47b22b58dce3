package weblogic.common;

public class T3User {
}
