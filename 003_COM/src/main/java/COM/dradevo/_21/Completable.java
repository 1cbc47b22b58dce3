package COM.dradevo._21;

/**
 * A part of a generated class that is finished (its code written out) by complete().
 */
public interface Completable
{
	public void complete();
}
