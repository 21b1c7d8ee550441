/*
 * Holds one media-store bucket: its id, its display name, a date label and a list of image paths.
 * queryFolders fills that list one row at a time.
 */
package ly.apptnew.albums;

import java.util.ArrayList;
import java.util.List;

public class FolderItem {
    private long bucketId;
    private String bucketName;
    private List<String> paths = new ArrayList<>();
    private String dateLabel;

    public FolderItem(long bucketId, String name) {
        this.bucketId = bucketId;
        this.bucketName = name;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    /**
     * Returns the live list rather than a copy, so queryFolders appends to it directly and the
     * grid is built over this same list.
     */
    public List<String> getPaths() {
        return paths;
    }
}
