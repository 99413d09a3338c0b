// Stand-in for the code scanner's ScanMode (com.budiyev.android.codescanner): what happens after a decode.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Preview stops after the first code decoded. */
    SINGLE,
    /** Codes keep being decoded. */
    CONTINUOUS,
    /** Preview only, no decoding. */
    PREVIEW
}
