package standin.host;

import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import standin.bank.Bank;

/**
 * The start, run by the README's command: Robolectric (the device) creates FidoApplication and the
 * launcher activity Main from the app's manifest, with the bank-server stand-in on a loopback port and
 * the app's settings pointing at it. It waits for the first screens (splash, then sign-in), prints the
 * texts the screen shows and writes its picture to target/start/screen.png.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone phone = new Phone(Bank.load(new File(Bank.SEED))).launch();
        try {
            phone.waitForScreen(SignFragment.class);
            File picture = new File("target/start/screen.png");
            phone.picture(picture);
            System.out.println("[start] the screen shows: " + phone.texts());
            System.out.println("[start] picture: " + picture.getAbsolutePath());
        } finally {
            phone.close();
        }
    }
}
