/*
 * Wraps a ContainerTransaction descriptor so an editor can change it and be told of each change.
 * Every setter and mutator first updates the wrapped descriptor, then fires a property change
 * named by one of the constants below, so listeners always see the descriptor already in its new
 * state. Getters pass straight through to the descriptor. The no-argument constructor wraps a
 * freshly created descriptor.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Collection;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.deployment.dd.ContainerTransaction;
import weblogic.ejb.deployment.dd.MethodDescriptor;

public class ContainerTransactionAdapter extends BaseDescriptorAdapter {
	private ContainerTransaction ctx;
	private final static String DESCRIPTION_CHANGED = "descriptionChanged";
	private final static String TRANSACTION_ATTRIBUTE_CHANGED = "transactionAttributeChanged";
	private final static String METHOD_DESCRIPTOR_ADDED = "methodDescriptorAdded";
	private final static String METHOD_DESCRIPTOR_REMOVED = "methodDescriptorRemoved";
	
	public ContainerTransactionAdapter(ContainerTransaction ctx){
		super(ctx);
		this.ctx = ctx;
	}
	
	public ContainerTransactionAdapter(){
		this(new ContainerTransaction());
	}
	
	public ContainerTransaction getContainerTransaction()
	{
		return ctx;
	}
	
	public void setDescription(String desc) {
		String oldDesc = ctx.getDescription();
		ctx.setDescription(desc);
		firePropertyChange(DESCRIPTION_CHANGED, oldDesc, desc);	
	}

	public String getDescription() {
		return ctx.getDescription();
	}

	public void setTransactionAttribute(String attr) {
		// The old value is the string form, read before the change, so the event pairs it with the
		// string the caller passed in.
		String oldStringedAttr = ctx.getTransactionAttributeString();
		ctx.setTransactionAttribute(attr);
		firePropertyChange(TRANSACTION_ATTRIBUTE_CHANGED, oldStringedAttr, attr);	
	}

	public String getTransactionAttributeString() {
		return ctx.getTransactionAttributeString();
	}
	public short getTransactionAttribute() throws IllegalValueException {
		return ctx.getTransactionAttribute();
	}

	
	public void addMethodDescriptor(MethodDescriptor descriptor) {
		ctx.addMethodDescriptor(descriptor);
		// Old value is null because an addition has no prior value; the descriptor itself is the
		// new value.
		firePropertyChange(METHOD_DESCRIPTOR_ADDED, null, descriptor);	
	}
	
	public void removeMethodDescriptor(MethodDescriptor descriptor) {
		ctx.removeMethodDescriptor(descriptor);
		// Mirrors the add event: the removed descriptor is the old value and null the new one.
		firePropertyChange(METHOD_DESCRIPTOR_REMOVED, descriptor, null);
	}
	
	public Collection getAllMethodDescriptors() {
		return ctx.getAllMethodDescriptors();
	}

}
