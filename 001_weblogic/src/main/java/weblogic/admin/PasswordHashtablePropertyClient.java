package weblogic.admin;

import java.util.Hashtable;

import weblogic.utils.model.I18nStringDef;

/**
 * A property holding a HashTable of Strings for which one of the properties
 * should be treated as a password.
 */
class PasswordHashtablePropertyClient extends HashtablePropertyClient
{

    /**
     * Adds no behaviour; only the type differs from HashtablePropertyClient.
     */
    public PasswordHashtablePropertyClient(String name, I18nStringDef displayName,
                                    Hashtable initialValue)
    {
        super(name, displayName, initialValue);
    }
    
}
