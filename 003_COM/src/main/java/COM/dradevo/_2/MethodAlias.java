/*
 * Holds an alias that maps a name to a Java class and method, with an optional target class and
 * method, and checks name lengths when it is built. Its identity is the alias UUID alone: equals
 * and hashCode use only aliasID, and equals accepts any _522. It also reports itself as a
 * persistent dependable whose finder is a new _698.
 */
package COM.dradevo._2;

import COM.telvarel.types.DependableFinder;
import COM.telvarel.types.UUID;
import COM.dradevo._12._522;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

public class MethodAlias extends _688 implements _522 {
    UUID aliasID;
    String aliasName;
    String javaClassName;
    String methodName;
    String targetClassName;
    String targetMethodName;

    public MethodAlias(UUID aliasID, String aliasName, String javaClassName, String methodName, String targetClassName, String targetMethodName) throws _324 {
        this.aliasID = aliasID;
        this.aliasName = aliasName;
        this.javaClassName = javaClassName;
        this.methodName = methodName;
        this.targetClassName = targetClassName;
        this.targetMethodName = targetMethodName;

        // The fields are set before validation, so aliasName is already available for the error
        // messages.
        validateNames(javaClassName, methodName);
        // The target pair is checked only when a target class is given.
        if (targetClassName != null)
            validateNames(targetClassName, targetMethodName);
    }

    /**
     * A class name may have up to 255 characters and a method name up to 128, so a 256-character
     * class name throws. The class name is checked first.
     */
    private void validateNames(String className, String methodName) throws _324 {
        if (className.length() > 255)
            throw _634.javaClassNameTooLong(aliasName, 255);
        if (methodName.length() > 128)
            throw _634.methodNameTooLong(aliasName, 128);
    }

    public UUID getAliasID() {
        return aliasID;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getJavaClassName() {
        return javaClassName;
    }

    public String getTargetMethodName() {
        return targetMethodName;
    }

    public String getTargetClassName() {
        return targetClassName;
    }

    /**
     * An alias is a work unit exactly when it has a target class.
     */
    public boolean isWorkUnit() {
        if (targetClassName != null)
            return true;

        return false;
    }

    public void setAliasID(UUID uuid) {
        aliasID = uuid;
    }

    /**
     * The target class and method names are left out of this text.
     */
    public String toString() {
        return new StringBuffer().append("aliasID: ").append(aliasID).append("\n").append("aliasName: ").append(aliasName).append("\n").append("javaClassName: ").append(javaClassName).append("\n").append("methodName: ").append(methodName).append("\n").toString();
    }

    public boolean equals(Object other) {
        if (!(other instanceof _522))
            return false;

        _522 that = (_522) other;

        // Two aliases with the same ID are equal even if their names differ.
        return (aliasID.equals(that.getAliasID()));
    }

    public int hashCode() {
        return aliasID.hashCode();
    }

    public DependableFinder getDependableFinder() {
        return new _698();
    }

    public String getObjectName() {
        return aliasName;
    }

    public UUID getObjectID() {
        return aliasID;
    }

    public String getClassType() {
        return "MethodAlias";
    }

    public boolean isPersistent() {
        return true;
    }
}
