package ly.apptnew.retrofit;

import java.util.List;

/**
 * The server's answer: {"apps": [AppInfo, ...]}.
 */
public class CategoryResponse {
    private List<AppInfo> apps;

    public List<AppInfo> getApps() {
        return apps;
    }
}
