/*
 * Supplies one of three objects chosen by the id fixed at construction, each drawn from the shared
 * LocationHost. Id 0 returns the host's lazily created client, id 1 returns the activity's sensor
 * service, and any other id builds a new LocationProviderClient.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;

import app.compat.PluginHandler;
import app.compat.ApiOptionsType;
import app.compat.ClientSettings;
import app.compat.OptionsHolder;

import java.util.function.Supplier;

import locationclient.LocationProviderClient;

public final class ComponentSupplier implements Supplier {
   public final int id;
   public final LocationHost host;

   public ComponentSupplier(LocationHost host, int id) {
      this.id = id;
      this.host = host;
   }

   @Override
   public final Object get() {
      switch(this.id) {
      case 0:
         Object client = this.host.clientLazy.getValue();
         // A missing client or sensor service fails fast with a NullPointerException instead of
         // returning null.
         if (client == null) {
            throw new NullPointerException();
         }

         return (LocationProviderClient)client;
      case 1:
         Object sensorService = this.host.activity.getSystemService(Context.SENSOR_SERVICE);
         if (sensorService == null) {
            throw new NullPointerException();
         }

         return (SensorManager)sensorService;
      // Every id other than 0 and 1 lands here, and each call constructs a new client.
      default:
         Activity activity = this.host.activity;
         ApiOptionsType options = OptionsHolder.NONE;
         ClientSettings settings = ClientSettings.DEFAULT;
         PluginHandler locationApi = LocationProviderClient.API;
         return new LocationProviderClient(activity, activity, locationApi, options, settings);
      }
   }
}
