package COM.dradevo._21;

/**
 * A parameter of a generated method: a typed expression the method body can read.
 */
public interface Parameter extends _744
{
}
