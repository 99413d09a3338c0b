/*
 * Restarts a SignalR hub connection off the main thread. A connection not in the CONNECTED state
 * is stopped, then started, blocking until the start finishes. If it is still not connected
 * afterwards, a new task is scheduled, so attempts repeat until it connects.
 */
package android.calltech.com.activities.bus

import android.os.AsyncTask
import android.util.Log
import com.microsoft.signalr.HubConnection
import java.util.Timer
import kotlin.concurrent.schedule

class HubConnectionTask :
    AsyncTask<HubConnection, Void, HubConnection?>() {
    override fun doInBackground(vararg params: HubConnection?): HubConnection? {
        var hubConnection:HubConnection? = null
        try {
            // A null argument ends the task with null, which onPostExecute ignores, so no retry
            // follows.
            hubConnection = params.get(0)  ?: return null;
            // The state is compared by its text, so any other state triggers a restart.
            if (hubConnection != null  && hubConnection.getConnectionState().toString() != "CONNECTED") {
                hubConnection.stop()
                hubConnection.start().blockingAwait()
            }
        } catch (e: Exception) {
            // The connection is still returned after a failure, so onPostExecute can schedule the
            // retry.
            Log.i("hubConnection", "hubConnection failed to connect")
        }
        return hubConnection
    }
    override fun onPostExecute(hubConnection:HubConnection?) {
        super.onPostExecute(hubConnection)
        if (hubConnection != null && hubConnection.getConnectionState().toString() != "CONNECTED") {
            try {
                // Retry the connection with a fresh task after a delay
                Timer("SettingUp", false).schedule(10 * 1000) {
                    HubConnectionTask().execute(hubConnection)
                }
            }catch (e:Exception){
                Log.i("hubConnection", "hubConnection failed to connect2")
            }
        }
    }

}
