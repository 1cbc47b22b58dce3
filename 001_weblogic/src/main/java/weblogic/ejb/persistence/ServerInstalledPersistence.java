package weblogic.ejb.persistence;

/**
 * The persistence types installed under this server's home, as a
 * home deploying a CMP bean reads them.
 */
public final class ServerInstalledPersistence extends InstalledPersistence {

  public ServerInstalledPersistence() throws PersistenceLoadingException {
    super();
  }
}
