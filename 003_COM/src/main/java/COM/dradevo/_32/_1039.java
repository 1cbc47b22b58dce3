package COM.dradevo._32;

/**
 * The class builder module: its module name (ClassBuilder.MODULE) is this interface's name.
 */
public interface _1039 extends ClassBuilder
{
}
