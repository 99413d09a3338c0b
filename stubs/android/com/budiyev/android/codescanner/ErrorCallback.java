// Stand-in for the code scanner's ErrorCallback (com.budiyev.android.codescanner): told when the camera fails.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
