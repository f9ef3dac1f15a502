// Stand-in for Google Play services' OnCompleteListener (Google services are not rebuilt here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
