// Stand-in for the code scanner's DecodeCallback (com.budiyev.android.codescanner): told what the camera decoded.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
