package weblogic.servlet.jhtmlc;

/**
 * A piece of a parsed page: either HTML text or Java code.
 */
public abstract class Section {

    protected String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
