/*
 * Binds to a service through a Context, first refusing packages the system has marked as stopped,
 * and unbinds while absorbing the errors that unbinding can throw. The bind result is true only
 * when a bind call was issued and reported success.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.e0_2;

import common.ServiceConnectionListener;

import wrappers.AppContextProvider;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
  public static final Object lock = new Object();
  public static volatile ConnectionTracker instance;

  public final boolean bind(Context context, String name, Intent intent, ServiceConnectionListener serviceConnectionListener, Executor executor) {
    ComponentName component = intent.getComponent();
    // Breaking out of this labelled block goes straight to the bind call. Only an intent whose
    // target package is installed and carries FLAG_STOPPED returns false without binding.
    checkStopped: {
      if (component != null) {
        String packageName = component.getPackageName();
        try {
          if ((AppContextProvider.get(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) == 0) {
            break checkStopped;
          }
        } catch (PackageManager.NameNotFoundException e) {
          // An unknown package is not treated as stopped, so the bind is still attempted.
          break checkStopped;
        }
        Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
        return false;
      }
    }
    // Binding with an executor is only available from API 29 on
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null
        ? e0_2.r(context, intent, executor, serviceConnectionListener) : context.bindService(intent, serviceConnectionListener, 4225);
  }

  /**
   * Unbinding a connection that was never bound, or was already unbound, throws; those exceptions
   * are swallowed so a repeat unbind is harmless.
   */
  public final void unbind(Context context, ServiceConnectionListener serviceConnectionListener) {
    try {
      context.unbindService(serviceConnectionListener);
    } catch (IllegalArgumentException unused) {
    } catch (IllegalStateException unused2) {
    } catch (NoSuchElementException unused3) {
    }
  }
}
