package weblogic.common;

public class T3Client {
}
