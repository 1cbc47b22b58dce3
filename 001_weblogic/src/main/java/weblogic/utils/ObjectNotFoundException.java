package weblogic.utils;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.utils.model.I18nDef;

/**
 * Raised when an object is not found in a structure.
 */
public class ObjectNotFoundException extends InconsistentStructureException
{
    public ObjectNotFoundException()
    {
        super();
    }

    /**
     * Constructs an ObjectNotFoundException with a detail message.
     * A detail message is a String describing this particular exception.
     */
    public ObjectNotFoundException(String key, String message, Object[] args)
    {
        super(key, message, args);
    }

    public ObjectNotFoundException(I18nDef def, Object[] args)
    {
        // Key and default English text both come from the definition.
        this(def.getKey(), def.getDefault(), args);
    }

    /**
     * Both serialization hooks only delegate; this class adds no state of its own to write or
     * read.
     */
    public void writeObject(WLObjectOutput out) throws IOException
    {
        super.writeObject(out);
    }

    public void readObject(WLObjectInput in)
        throws IOException, ClassNotFoundException
    {
        super.readObject(in);
    }
}
