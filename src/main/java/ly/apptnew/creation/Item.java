/*
 * Read-only contract for a timeline entry: file path, timestamp and card title.
 */
package ly.apptnew.creation;

public interface Item {

    String getPath();

    long getDateAdded();

    String getTitle();
}
