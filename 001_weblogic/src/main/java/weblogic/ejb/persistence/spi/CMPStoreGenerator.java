package weblogic.ejb.persistence.spi;

/**
 * SKELETON
 */
public abstract class CMPStoreGenerator {
}
