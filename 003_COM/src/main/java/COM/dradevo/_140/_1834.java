package COM.dradevo._140;

/**
 * The add form carries parameter descriptors; the drop form needs only the publication and name.
 */
public interface _1834 extends NamedObjectToken, ParamListToken
{
}
