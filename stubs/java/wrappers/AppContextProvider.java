// Stand-in for Play services' package-manager wrapper: holds the application context whose
// PackageManager is asked about packages.
package wrappers;

import android.content.Context;

public final class AppContextProvider {
  public final Context context;

  public AppContextProvider(Context context) {
    this.context = context;
  }

  public static AppContextProvider get(Context context) {
    Context app = context.getApplicationContext();
    return new AppContextProvider(app != null ? app : context);
  }
}
