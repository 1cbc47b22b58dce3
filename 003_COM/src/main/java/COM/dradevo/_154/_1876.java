package COM.dradevo._154;

public interface _1876
{
    /**
     * Module name used to look up this module.
     */
    public static final String MODULE = "COM.dradevo._154._1876";

    public _1963 newApplicationHandler();
}
