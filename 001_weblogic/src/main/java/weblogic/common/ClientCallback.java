package weblogic.common;

public interface ClientCallback {
}
