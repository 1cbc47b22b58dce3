package weblogic.utils.enumerations;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The client side of a RemoteBatchingEnumeration (its anchor): it fetches the elements from
 * the server a batch at a time and hands them out one by one. Sent to the client, it carries
 * only its anchor.
 */
public class BatchingEnumerationStub implements Enumeration, Externalizable {

    private static final int BATCH_SIZE = 64;

    private RemoteBatchingEnumeration anchor;
    private Enumeration batch;

    /** For reading from a stream only. */
    public BatchingEnumerationStub() {}

    public BatchingEnumerationStub(Object anchor) {
	this.anchor = (RemoteBatchingEnumeration) anchor;
    }

    public boolean hasMoreElements() {
	while (batch == null || !batch.hasMoreElements()) {
	    if (!anchor.hasMoreElements()) return false;
	    batch = nextBatch();
	}
	return true;
    }

    public Object nextElement() {
	if (!hasMoreElements()) throw new NoSuchElementException();
	return batch.nextElement();
    }

    /** The next batch of elements from the anchor. */
    protected Enumeration nextBatch() {
	return anchor.nextBatch(BATCH_SIZE);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
	out.writeObject(anchor);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	anchor = (RemoteBatchingEnumeration) in.readObject();
    }
}
