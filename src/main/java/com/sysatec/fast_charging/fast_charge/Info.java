/*
 * Empty activity; the rocket tile's tap opens it.
 */
package com.sysatec.fast_charging.fast_charge;

import android.app.Activity;

public class Info extends Activity {
}
