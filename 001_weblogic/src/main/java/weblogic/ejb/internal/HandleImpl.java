package weblogic.ejb.internal;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb.utils.StubUtils;

/**
 * The serializable handle of an EJBObject: it holds the object's remote stub.
 */
final class HandleImpl implements Handle
{
	private EJBObject stub;

	HandleImpl(BaseEJBObject eo) {
		stub = (EJBObject) StubUtils.getStubForObject(eo);
	}

	public EJBObject getEJBObject() {
		return stub;
	}
}
