/*
 * Maps the running app's package name to a fixed integer id and returns -1 for any package not
 * listed. It reads the context that ApptlyApplication.onCreate stores, so it must not be called
 * before that has run.
 */
package ly.apptnew;

public class FlavorResolver {
	public static boolean enabled;
	public static boolean ready = true;

    public static int getFlavorId() {
        String packageName = ApptlyApplication.getAppContext().getPackageName();

        if (packageName.equals("ly.apptnew.wolfify"))
            return 10;

        if (packageName.equals("ly.apptnew.zombify"))
            return 13;

        if (packageName.equals("ly.apptnew.oldify"))
            return 2;


        if (packageName.equals("ly.apptnew.fatify"))
            return 0;

        if (packageName.equals("com.ndroid.apps.photoeditor.facechanger"))
            return 12;

        if (packageName.equals("ly.apptnew.beardify"))
            return 6;
		
        return -1;
    }
}
