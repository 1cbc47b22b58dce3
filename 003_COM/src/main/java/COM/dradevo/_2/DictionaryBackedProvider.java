package COM.dradevo._2;

import COM.dradevo._12.DataDictionary;
import COM.dradevo._12.DataDictionaryContext;
import COM.dradevo._65.Provider;
import COM.dradevo._73.StandardException;
import COM.dradevo._89.ContextService;
import COM.dradevo._99.ExceptionFactory;

/**
 * Superclass for providing objects of a dependency that need access to the
 * data dictionary of the current context.
 */
abstract class DictionaryBackedProvider
{
    /**
     * Cached after the first lookup and never cleared here, so this instance keeps the dictionary
     * of the context in which it was first used.
     */
    private DataDictionary dataDictionary;

    //////////////////////////////////////////////////////////////////////////
    //  Provider INTERFACE METHODS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Setting the state of this provider to "invalid" is not supported.
     *
     * @exception StandardException     always thrown
     */
    public boolean makeInvalid(Provider dr)
            throws StandardException
    {
        // Never returns normally: every call throws, whatever provider is passed.
        throw ExceptionFactory.noMakeInvalidOnProvider();
    }

    //////////////////////////////////////////////////////////////////////////
    //  UTILITY METHODS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Retrieves the data dictionary of the current context.
     * It is looked up on first use and kept afterwards.
     *
     * @return  an instance of the data dictionary
     * @exception StandardException     thrown on failure
     */
    DataDictionary getDataDictionary() throws StandardException {
        if (dataDictionary == null)
        {
            // The cast assumes the context registered under this name is a DataDictionaryContext.
            DataDictionaryContext   ddCtx = (DataDictionaryContext)ContextService.getContext(
                "DataDictionaryContext");
            dataDictionary = ddCtx.getDataDictionary();
        }

        return dataDictionary;
    }
}
