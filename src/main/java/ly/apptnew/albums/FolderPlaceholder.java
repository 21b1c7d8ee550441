/*
 * Empty package-private class with no fields or methods.
 */
package ly.apptnew.albums;

class FolderPlaceholder {
}
