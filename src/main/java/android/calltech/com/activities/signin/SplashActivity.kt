/*
 * Shows a full-screen splash animation, then after a fixed delay sends the user to the school main
 * screen when the app delegate reports an auth token, or to the login screen otherwise. In both
 * cases the splash finishes itself. The delayed navigation is posted to a handler owned by the
 * activity, and onDestroy clears that handler so navigation cannot fire after the activity is
 * gone.
 */
package android.calltech.com.activities.signin

import android.calltech.com.LoginActivity
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySplashBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

class SplashActivity : BaseActivity() {
    /**
     * Delay before routing, in milliseconds; 5000 is five seconds.
     */
    private val SPLASH_TIME_OUT = 5000
    private val handler = Handler()
    private lateinit var binding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.animationView.setAnimation(Constants.calltechSplash)
        binding.animationView.playAnimation()
        binding.animationView.visibility=View.VISIBLE

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The token check runs inside the callback, so it reflects the state when the delay ends,
        // not when the screen was created.
        handler.postDelayed({
            if (AppDelegate.getInstance().isAuthToken()) {
                val intent = Intent(this, SchoolMainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            // Finishing in both branches keeps the splash off the back stack.
            finish()
        }, SPLASH_TIME_OUT.toLong())

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler, which cancels
        // the delayed navigation if the activity is destroyed within the five seconds.
        handler.removeCallbacksAndMessages(null)
    }
}
