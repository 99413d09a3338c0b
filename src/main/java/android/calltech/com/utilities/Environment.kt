/*
 * Names three deployment environments; each one's env string is left empty.
 */
package android.calltech.com.utilities

enum class Environment(val env: String = "") {
    staging, dev, live
}
