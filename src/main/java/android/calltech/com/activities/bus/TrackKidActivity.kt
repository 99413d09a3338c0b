/*
 * Shows one student's bus on a map and keeps moving it as new coordinates arrive. On creation the
 * activity builds a SignalR hub connection and asks for the map. When the hub sends
 * "SendJoinMessage", the student's buses are fetched over REST. Each bus is then joined to its hub
 * group for live "ReceiveBusLocation" pushes and also queried once for its last known location.
 * Both sources feed one path: the first new position creates the marker through animate, later
 * ones slide it through updateMarker, and pastDriverLocation drops repeats. A closed connection is
 * rebuilt after ten seconds until the activity is destroyed.
 */
package android.calltech.com.activities.bus

import android.animation.ValueAnimator
import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityTrackKidBinding
import android.calltech.com.model.Bus
import android.calltech.com.model.BusSockets
import android.calltech.com.utilities.Constants
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

class TrackKidActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener {
    companion object {
        /**
         * Set in every onCreate, so it refers to the most recently created instance. Because it is
         * lateinit, getInstance throws if called before the first onCreate.
         */
        private lateinit var instance: TrackKidActivity

        fun getInstance(): TrackKidActivity {
            return TrackKidActivity.instance
        }
    }

    private lateinit var binding: ActivityTrackKidBinding

    //Data
    private var mMap: GoogleMap? = null
    private var mapTrackFragment: SupportMapFragment? = null
    /**
     * Stays 0 unless the launching intent carries a positive "studentId" extra. Its value is sent
     * to the bus lookup.
     */
    var studentId = 0

    //Animation
    private lateinit var handler: Handler
    /**
     * Null until animate adds the bus marker. Whether it is null decides if the next position
     * creates the marker or animates it.
     */
    private var marker: Marker? = null
    /**
     * Latest fraction, from 0 to 1, reported by the marker's ValueAnimator.
     */
    private var v = 0f
    private var index = 0
    private var next = 0

    //Tracking
    var hubConnection: HubConnection? = null
    /**
     * Newest position that differs from pastDriverLocation. Both the REST call and the hub handler
     * write it.
     */
    private var currentDriverLocation: LatLng? = null
    /**
     * Position last handed to the marker, set on the UI thread after each drawn update. Identical
     * repeated coordinates are dropped by comparing against it.
     */
    private var pastDriverLocation: LatLng? = null
    var driverLocation: LatLng? = null

    /**
     * The map arrives asynchronously. Until then mMap is null and animate returns before adding a
     * marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
    }

    /**
     * Only the back button is registered with this listener.
     */
    override fun onClick(view: View?) {
        if (view!!.id == R.id.btnTrackBusBack) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrackKidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TrackKidActivity.instance = this

        // The hub starts before studentId is read below. studentId is only used once the hub's
        // "SendJoinMessage" triggers getBusFromStudentId.
        connnectSignalR()
        binding.btnTrackBusBack.setOnClickListener(this)
        mapTrackFragment = supportFragmentManager.findFragmentById(R.id.mapTrackFragment) as SupportMapFragment
        mapTrackFragment!!.getMapAsync(this)
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra reads as 0, so the field keeps its default.
            if (bundle.getInt("studentId") > 0) {
                studentId = bundle.getInt("studentId")
            }
        }
    }

    /**
     * Setting the field to null after stop also makes a pending reconnect task return without
     * building a new connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (hubConnection != null) {
            hubConnection!!.stop()
            hubConnection = null
        }
    }

    /**
     * Adds the bus marker the first time and centres the camera on it at zoom 15.5. The flat icon
     * is rotated to the bearing with a centred anchor, so it turns around its middle.
     */
    private fun animate(bearing: Double) {
        handler = Handler()
        index = -1
        next = 1
        val lat = currentDriverLocation!!.latitude
        val lng = currentDriverLocation!!.longitude
        driverLocation = LatLng(lat, lng)

        // If the map is not ready yet, the method exits here and marker stays null. The next new
        // position then tries animate again.
        marker = (mMap ?: return).addMarker(
            MarkerOptions()
                .position(driverLocation!!)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_marker))
        )

        if (driverLocation != null && currentDriverLocation != null) {
            val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(driverLocation!!)
                .zoom(15.5f)
                .build()

            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            //Update marker
            marker!!.position = currentDriverLocation!!
            marker!!.setAnchor(.5f, .5f)
            marker!!.rotation = bearing.toFloat()

            //Init Camera movement to new position of the Marker
            val newPosition = CameraPosition.Builder()
                .target(currentDriverLocation!!)
                .zoom(15.5f)
                .build()

            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(newPosition))
        }
    }

    private fun updateMarker(bearing: Double) {
        // Moves the marker from where it is now to currentDriverLocation over 1000 ms, with the
        // camera following every frame.
        val startPosition: LatLng = marker!!.position

        runOnUiThread {
            val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
            valueAnimator.addUpdateListener { animation ->
                v = animation.animatedFraction

                // Linear blend of start and target: with start latitude 10.0, target 10.4 and v
                // 0.25, latNew is 0.25 × 10.4 + 0.75 × 10.0 = 10.1. currentDriverLocation is read
                // on every frame, so a position arriving mid-animation redirects the remaining
                // frames toward it.
                val lngNew =
                    v * currentDriverLocation!!.longitude + (1 - v) * startPosition.longitude

                val latNew =
                    v * currentDriverLocation!!.latitude + (1 - v) * startPosition.latitude

                val newPos = LatLng(latNew, lngNew)
                marker!!.setPosition(newPos)
                marker!!.setAnchor(.5f, .5f)
                marker!!.setRotation(bearing.toFloat())

                mMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(newPos)
                            .zoom(15.5f)
                            .build()
                    )
                )
            }

            valueAnimator.setInterpolator(LinearInterpolator())
            valueAnimator.setDuration(1000)
            valueAnimator.start()
        }
    }

    /**
     * Skips the request when isNetCheck(this) is false. Any error shows the generic error message.
     */
    private fun getBusFromStudentId() {
        if (!isNetCheck(this)) return
        disposable = (apiServe.GetBusFromStudentId(studentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ buses: List<Bus>? ->
                if (buses == null) return@subscribe
                try {
                    // A delay of 0 still defers the loop to a later pass of the main looper. For
                    // each bus, the live hub subscription is set up and the last location is
                    // requested once, which gives a position without waiting for a push.
                    Handler(Looper.getMainLooper()).postDelayed({
                        for (bus in buses) {
                            getLocation(bus.bus_unique_id)
                            getLastLocation(bus.bus_unique_id)
                        }
                    }, 0)
                } catch (ex: Exception) {
                }

            }, { error ->
                showMessage(
                    getString(R.string.common_error),
                    getString(R.string.error)
                )
            })
        )
    }

    private fun getLastLocation(busUniqueId: String) {
        if (!isNetCheck(this)) return
        // Only the bus id carries information here. The coordinates and bearing are sent as 0.0.
        val request = BusSockets(busUniqueId, 0.0, 0.0, 0.0)
        disposable = (apiServeV2.GetDriverLastLocation(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ socket: BusSockets? ->
                if (socket == null) return@subscribe
                try {
                    // This local value shadows the driverLocation field, which is left unchanged
                    // here.
                    val driverLocation =
                        LatLng(socket.latitude, socket.longitude)
                    // LatLng compares by value, so an unchanged position is ignored.
                    if (pastDriverLocation == driverLocation) return@subscribe

                    currentDriverLocation = driverLocation

                    Log.i("ReceiveBusLocation", Gson().toJson(socket))

                    runOnUiThread {
                        // With no marker yet, animate creates it. Otherwise the marker is slid
                        // only once a previous position has been recorded.
                        if (marker == null && currentDriverLocation != null) {
                            animate(socket.bearing)
                        } else if (currentDriverLocation != null && pastDriverLocation != null) {
                            updateMarker(socket.bearing)
                        }

                        pastDriverLocation = currentDriverLocation
                    }
                } catch (ex: Exception) {
                }

            }, { error ->
                showMessage(
                    getString(R.string.common_error),
                    getString(R.string.error)
                )
            })
        )
    }

    private fun getLocation(busUniqueId: String) {
        try {
            // Registration happens only when the connection state reads "CONNECTED"; otherwise
            // nothing is done for this bus. A null hubConnection lands in the catch, which shows
            // the generic error.
            if (hubConnection!!.connectionState.toString() == "CONNECTED") {
                Log.i("hubConnection", "Registered to $busUniqueId")
                hubConnection!!.send("AddToBusGroup", busUniqueId, "SOCKET_USER_ID_PLACEHOLDER")
                // Removing before adding keeps a single "ReceiveBusLocation" handler even when
                // several buses or repeated join messages call this. That one handler then serves
                // pushes from every joined group.
                hubConnection!!.remove("ReceiveBusLocation")
                hubConnection!!.on("ReceiveBusLocation", { socket: BusSockets? ->
                    if (socket == null) return@on
                    val driverLocation =
                        LatLng(socket.latitude, socket.longitude)
                    if (pastDriverLocation == driverLocation) return@on

                    currentDriverLocation = driverLocation

                    Log.i("ReceiveBusLocation", Gson().toJson(socket))

                    // Marker and map calls are posted to the UI thread. pastDriverLocation is also
                    // updated there, after drawing.
                    runOnUiThread {
                        if (marker == null && currentDriverLocation != null) {
                            animate(socket.bearing)
                        } else if (currentDriverLocation != null && pastDriverLocation != null) {
                            updateMarker(socket.bearing)
                        }

                        pastDriverLocation = currentDriverLocation
                    }
                }, BusSockets::class.java)
            }
        } catch (ex: Exception) {
            showMessage(getString(R.string.common_error), getString(R.string.error))
        }
    }

    /**
     * Builds a fresh connection each time it runs, including every reconnect. Exceptions during
     * setup are only logged.
     */
    private fun connnectSignalR() {
        try {
            hubConnection = HubConnectionBuilder.create(Constants.baseSocketUrl).build()

            // Each "SendJoinMessage" from the hub starts a new bus lookup for studentId.
            hubConnection!!.on("SendJoinMessage", { getBusFromStudentId() }, String::class.java)
            hubConnection!!.onClosed { _ ->
                Log.i("hubConnection", "hubConnection failed to connect3")
                try {
                    val connectionState = hubConnection!!.connectionState
                    // A reconnect is scheduled only when the closed connection does not report
                    // "CONNECTED".
                    if (connectionState.toString() != "CONNECTED") {
                        // This non-daemon timer fires once, after 10000 ms, on the timer's own
                        // thread.
                        Timer("SettingUp", false).schedule(object : TimerTask() {
                            override fun run() {
                                // A null field, as left by onDestroy, ends the retry chain here.
                                // Otherwise the old connection is stopped and replaced.
                                hubConnection?.stop() ?: return
                                hubConnection = null
                                connnectSignalR()
                            }
                        }, 10000)
                    }
                } catch (e: Exception) {
                    Log.i("hubConnection", "hubConnection failed to connect2")
                }
            }
            // The built connection is handed to HubConnectionTask.
            HubConnectionTask().execute(hubConnection)
        } catch (e: Exception) {
            Log.i("hubConnection", "hubConnection failed to connect1")
        }
    }
}
