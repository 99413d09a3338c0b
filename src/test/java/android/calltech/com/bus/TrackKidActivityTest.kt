/*
 * Drives TrackKidActivity under Robolectric against the stub API server and its shared BusHub,
 * checking that the map's single bus marker follows what the hub posts for group BUS-1. Each test
 * signs in, then track() opens the activity for student 201 and spins the main looper until the
 * hub counts one member and the map holds a marker. runUntil does that spinning for every later
 * wait. The controller field is shared with leave(), so a test that destroys the activity itself
 * sets it to null to keep leave() from destroying it twice.
 */
package android.calltech.com.bus

import android.calltech.com.R
import android.calltech.com.activities.bus.TrackKidActivity
import android.calltech.com.signIn
import android.content.Intent
import android.os.Looper
import android.view.View
import calltech.stub.BusHub
import calltech.stub.StubApiServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrackKidActivityTest {
    private lateinit var hub: BusHub
    /**
     * Nullable so leave() skips teardown once a test has destroyed the activity and cleared this
     * field.
     */
    private var controller: ActivityController<TrackKidActivity>? = null
    /**
     * Set by the getMapAsync callback in track(), which runs on the main looper.
     */
    private lateinit var map: GoogleMap
    /**
     * The position the stub hub gives BUS-1 before anything is posted, which
     * theLastLocationKnownIsShownBeforeAnyLiveOne expects the marker to start at.
     */
    private val lastKnown = LatLng(24.7101, 46.6702)

    @Before
    fun start() {
        StubApiServer.start()
        hub = BusHub.shared()
        signIn()
    }

    @After
    fun leave() {
        // The ?. chain does nothing when a test has already torn the activity down and set
        // controller to null.
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the bus of student 201 (BUS-1) and waits for its marker at the last location known. */
    private fun track(): TrackKidActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackKidActivity::class.java).putExtra("studentId", 201)
        // setup() runs the activity through create, start, resume and visible, so its connection
        // to the hub starts here.
        controller = Robolectric.buildActivity(TrackKidActivity::class.java, intent).setup()
        val activity = controller!!.get()
        (activity.supportFragmentManager.findFragmentById(R.id.mapTrackFragment) as SupportMapFragment).getMapAsync { map = it }
        // The group join and the first marker arrive separately, so the wait needs both before the
        // tests start posting.
        runUntil("the bus group joined and the last location shown") { hub.members("BUS-1") == 1 && map.markers.isNotEmpty() }
        return activity
    }

    /**
     * single() throws when there is more than one marker, so every read also checks that no
     * duplicate marker was added.
     */
    private fun bus(): Marker = map.markers.single()

    /** Runs the main looper, its clock too (the marker moves by an animation), until the condition holds. */
    private fun runUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        // A real-time deadline, because idleFor only advances Robolectric's clock while other work
        // goes on in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Advancing the paused looper's clock by 50 ms runs posted and delayed tasks,
            // including the marker animation's frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // A short real sleep gives work off the main looper time to deliver before the next
            // check.
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * A tolerance instead of equality, because the animated position is a computed double.
     */
    private fun at(marker: Marker, where: LatLng) =
        Math.abs(marker.position.latitude - where.latitude) < 1e-9 && Math.abs(marker.position.longitude - where.longitude) < 1e-9

    @Test
    fun aLocationPostedForTheStudentsBusMovesTheMarker() {
        val activity = track()
        val next = LatLng(24.7150, 46.6760)
        // The heading 90.0 is expected back as the marker rotation.
        hub.postLocation("BUS-1", next.latitude, next.longitude, 90.0)
        runUntil("the marker at the new location") { at(bus(), next) }
        assertEquals(90f, bus().rotation)
        // The camera follows the bus, so its target latitude equals the new position.
        assertEquals(next.latitude, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(1, map.markers.size)

        // Back finishes the activity; the hub membership is awaited only after the explicit
        // destroy below.
        activity.findViewById<View>(R.id.btnTrackBusBack).performClick()
        assertTrue(activity.isFinishing)
        controller!!.pause().stop().destroy()
        // Cleared so leave() does not destroy the activity a second time.
        controller = null
        runUntil("the connection stopped") { hub.members("BUS-1") == 0 }
    }

    @Test
    fun theLastLocationKnownIsShownBeforeAnyLiveOne() {
        track()
        assertTrue(at(bus(), lastKnown))
        // 45 is the heading that goes with the last known location.
        assertEquals(45f, bus().rotation)
        controller!!.pause().stop().destroy()
        controller = null

        // posted while no one tracks the bus: the newest last location for the next one
        hub.postLocation("BUS-1", 24.7120, 46.6720, 135.0)
        track()
        assertTrue(at(bus(), LatLng(24.7120, 46.6720)))
        assertEquals(135f, bus().rotation)
    }

    @Test
    fun leavingWhileTheHubIsDownCrashesNothingLater() {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            track()
            // Counts live threads named SettingUp, which the test takes as pending reconnection
            // timers.
            val timers = { Thread.getAllStackTraces().keys.count { it.name == "SettingUp" } }
            val before = timers()
            // Closing every hub connection makes the activity set up a reconnection, which adds
            // such a thread.
            hub.closeAll()
            runUntil("the reconnection timer set") { timers() > before }
            controller!!.pause().stop().destroy()
            controller = null
            // Sleeps 10.5 s of real time after destroy so that a pending reconnection timer gets
            // its chance to run; any uncaught exception it throws lands in crashes.
            Thread.sleep(10500)
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            // Restores the previous handler so later tests in the same JVM report crashes as
            // usual.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun aRepeatedLocationIsIgnored() {
        track()
        // The same coordinates the marker already shows, with a new heading of 270.
        hub.postLocation("BUS-1", lastKnown.latitude, lastKnown.longitude, 270.0)
        // A fixed 1.5 s of looping instead of runUntil, since the expected outcome is that nothing
        // changes.
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(45f, bus().rotation)
        // A new position afterwards shows updates still arrive, so the unchanged rotation came
        // from the repeat being ignored.
        hub.postLocation("BUS-1", 24.7130, 46.6730, 300.0)
        runUntil("a new location taken") { at(bus(), LatLng(24.7130, 46.6730)) }
        assertEquals(300f, bus().rotation)
    }

    @Test
    fun whenTheHubClosesTheActivityConnectsAgainAndKeepsTracking() {
        track()
        // Taken before the close, so a second join can be told apart from the first.
        val handshakes = hub.handshakes()
        hub.closeAll()
        assertEquals(0, hub.members("BUS-1"))
        // The longer 30 s timeout leaves room for the reconnection delay.
        runUntil("joined again", timeoutMs = 30000) { hub.handshakes() > handshakes && hub.members("BUS-1") == 1 }
        val next = LatLng(24.7160, 46.6770)
        // Reposts on every round so that at least one post lands after the renewed connection is
        // listening.
        runUntil("the new connection's location taken") {
            hub.postLocation("BUS-1", next.latitude, next.longitude, 10.0)
            at(bus(), next)
        }
    }
}
