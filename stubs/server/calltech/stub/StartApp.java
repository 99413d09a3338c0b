// The start command's host: Robolectric stands in for the Android device. Starts the API server stand-in, launches the
// app from its launcher (AppDelegate, SplashActivity) and prints each screen it reaches; with -Demail and -Dpassword
// it signs in through LoginActivity. Run: mvn -B -q test -Dtest=StartApp [-Demail=... -Dpassword=...]
package calltech.stub;

import android.app.Activity;
import android.calltech.com.LoginActivity;
import android.calltech.com.R;
import android.calltech.com.activities.signin.SplashActivity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        StubApiServer server = StubApiServer.start();
        System.out.println("API server stand-in on 127.0.0.1:" + server.port());
        // A device has its ANDROID_ID (the id the app signs in with and the server checks it by); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "9774d56d682e549c");
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen = next(screen);
        String email = System.getProperty("email"), password = System.getProperty("password");
        if (screen instanceof LoginActivity && email != null && password != null) {
            type(screen, R.id.etEmail, email);
            idle(screen, 50);
            type(screen, R.id.etpassword, password);
            idle(screen, 50);
            if (screen.isFinishing()) screen = next(screen);
        }
    }

    private static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? from : show(Robolectric.buildActivity(intentClass(intent), intent).setup().get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(Activity screen, int field, String text) {
        View view = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.loginContainer).requireView();
        EditText edit = view.findViewById(field);
        if (edit == null) return;
        edit.setText(text);
        screen.findViewById(R.id.btnDone).performClick();
    }

    /** Lets the server's answers arrive, then prints the screen. */
    private static void idle(Activity screen, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !screen.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        show(screen);
    }

    private static Activity show(Activity screen) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        StringBuilder fragments = new StringBuilder();
        if (screen instanceof FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                fragments.append(' ').append(f.getClass().getSimpleName());
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName() + fragments + texts);
        return screen;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
