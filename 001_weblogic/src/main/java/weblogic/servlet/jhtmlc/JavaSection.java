package weblogic.servlet.jhtmlc;

/**
 * The code of one &lt;java type=...&gt; tag, or of a backtick expression (type "print").
 * A tag without a type holds plain code for the service method.
 */
public class JavaSection extends Section {

    public static final int PACKAGE    = 1;
    public static final int IMPORT     = 2;
    public static final int EXTENDS    = 3;
    public static final int IMPLEMENTS = 4;
    public static final int CLASS      = 5;
    public static final int CODE       = 6;
    public static final int PRINT      = 7;
    public static final int METHOD     = 8;

    private static final String names[] = {
        "package", "import", "extends", "implements", "class", "code", "print", "method"
    };

    private int type;

    public JavaSection(String type, String code) {
        this.code = code;
        if (type == null) {
            this.type = CODE;
        } else {
            for (int i = 0; i < names.length; i++)
                if (names[i].equalsIgnoreCase(type))
                    this.type = i + 1;
        }
    }

    /**
     * 1 to 8 for the known types, 0 for any other.
     */
    public int getType() {
        return type;
    }
}
