package COM.dradevo._84;


import COM.dradevo._24._993;
import COM.dradevo._38._1177;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import COM.telvarel.types.UUID;
import java.util.Observable;

/**
 * A transaction of the raw store. Its observers are told with COMMIT, ABORT
 * or SAVEPOINT_ROLLBACK how it ended.
 */
public abstract class _661 extends Observable
{
	public static final Integer COMMIT = new Integer(0);
	public static final Integer ABORT = new Integer(1);
	public static final Integer SAVEPOINT_ROLLBACK = new Integer(2);

	public abstract Object openContainer(Object a, Object b, Object c, int d) throws _324;

	public abstract void setObserverException(_324 a);

	public abstract Object dropStreamContainer(Object a, Object b) throws _324;

	public abstract void dropContainer(Object a, Object b) throws _324;

	public abstract _993 getLogBuffer();

	public abstract _1177 openDroppedContainer(Object a, Object b) throws _324;

	public abstract void removeRestorableInstant(_219 a, UUID b, UUID c) throws _324;

	public abstract void createRestorableInstant(_219 a, UUID b, UUID c) throws _324;
}
