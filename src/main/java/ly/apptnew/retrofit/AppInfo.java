package ly.apptnew.retrofit;

/**
 * One promoted app as the server sends it; Gson also saves lists of it in the preferences.
 */
public class AppInfo {
    private String appName;
    private String appIcon;
    private String appLink;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
