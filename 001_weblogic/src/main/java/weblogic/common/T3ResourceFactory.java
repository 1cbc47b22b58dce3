package weblogic.common;

public interface T3ResourceFactory {
}
