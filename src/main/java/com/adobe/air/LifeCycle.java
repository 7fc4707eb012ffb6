/*
 * Merges AndroidActivityWrapper's activity-result and state-change callback interfaces into a
 * single type.
 */
package com.adobe.air;

public interface LifeCycle extends AndroidActivityWrapper.ActivityResultCallback, AndroidActivityWrapper.StateChangeCallback
{
}
