package COM.dradevo._19;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumeration used when returning just public fields or methods.
 */
class PublicMemberEnumeration implements Enumeration
{
    Enumeration all;
    /**
     * This holds a public member found by hasMoreElements that has not yet been returned.
     */
    protected _1098 next = null;

    PublicMemberEnumeration(final Enumeration e)
    {
        all = e;
    }

    public boolean hasMoreElements()
    {
        // Repeated calls do not advance past a member that is already pending.
        if (next != null)
        {
            return true;
        }

        // else, we check against the various elements and return
        // the first one that is public.
        while (all.hasMoreElements())
        {
            next = (_1098) all.nextElement();

            if (next.isPublic())
            {
                return true;
            }
        }

        // Nulling next records that the underlying enumeration is exhausted.
        next = null;

        return false;
    }

    public Object nextElement()
    {
        if (hasMoreElements())
        {
            final _1098 nextToReturn = next;
            // Clearing next makes the following call search for a new public member.
            next = null;
            return nextToReturn;
        }
        else
        {
            throw new NoSuchElementException();
        }
    }
}
