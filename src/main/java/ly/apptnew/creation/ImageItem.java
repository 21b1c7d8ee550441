package ly.apptnew.creation;

/**
 * One saved image of the creations list; dateAdded is the file's last-modified time in ms.
 */
class ImageItem implements Item {
    private final long dateAdded;
    private final String title;
    private final String path;

    ImageItem(long dateAdded, String title, String path) {
        this.dateAdded = dateAdded;
        this.title = title;
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getDateAdded() {
        return dateAdded;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
