package com.soldarex.Tobj;

/**
 * A utility class to manage the MessageCatalog and its name
 *
 */
class CatalogInfo { 
    String name    = null;
    MessageCatalog  mc = null;

    CatalogInfo( String name ) {
      this.name = name;
      // The same name is passed as both catalog arguments.
      mc        = new MessageCatalog( name, name );
    }

    /**
     * The lookup goes straight to the catalog, passing both arguments through.
     */
    String getMessage(int messageNbr, String message) {
      return ( mc.getMessage( messageNbr, message ) );

    }
}
