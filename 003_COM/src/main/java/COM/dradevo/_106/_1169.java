package COM.dradevo._106;

/**
 * Marks the tokens and descriptors that take part in replication tracing.
 */
public interface _1169
{
}
