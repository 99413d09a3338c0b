/*
 * Immutable value holding one driver_id; the id is nullable, so an instance may carry no id.
 */
package android.calltech.com.model

data class DeleteDriverRequest(val driver_id: Int?)
