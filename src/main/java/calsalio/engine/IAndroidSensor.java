/*
 * Lifecycle for an Android sensor: init with a Context, then onResume/onPause calls.
 */
package calsalio.engine;

import android.content.Context;

public interface IAndroidSensor
{
    public void init(Context context);
    public void onResume();
    public void onPause();
}
