package android.calltech.com.account


/**
 * Lets frames pass (Glide sizes its target at a frame) until Glide has finished loading into the view; the
 * loaded request's description, which names its model (the URL). Bounded by frames: Robolectric's clock is fake.
 */
fun glideLoaded(view: android.widget.ImageView, frames: Int = 500): String {
    repeat(frames) {
        // A new target over the same view reads the request Glide has attached to that view.
        val request = com.bumptech.glide.request.target.DrawableImageViewTarget(view).request
        if (request != null && request.isComplete) return request.toString()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        // The real sleep lets Glide's background threads work, which the fake clock does not
        // drive: 500 frames take at least about 5 s.
        Thread.sleep(10)
    }
    throw AssertionError("Glide loaded nothing into the view")
}
