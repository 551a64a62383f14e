// Stand-in for Google Play services (served, but it cannot run without the Play services app, so it is left off the class path):
// hears a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
