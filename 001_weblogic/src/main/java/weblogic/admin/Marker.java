/*
 * Declares an empty package-private class with no members.
 */
package weblogic.admin;

class Marker
{
}
