// The GPS of the phone for the location stand-ins (Google fused location and the AMap location client):
// each fix a run pushes here is handed, on the main looper, to every client that has asked for updates.
package standin;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class LocationFeed {
    private static final List<Consumer<Location>> receivers = new ArrayList<>();

    private LocationFeed() {
    }

    public static synchronized void register(Consumer<Location> receiver) {
        receivers.add(receiver);
    }

    public static synchronized void unregister(Consumer<Location> receiver) {
        receivers.remove(receiver);
    }

    public static synchronized int receiverCount() {
        return receivers.size();
    }

    /* a fix of the phone's GPS; delivered to each receiver on the main looper */
    public static void push(Location location) {
        List<Consumer<Location>> now;
        synchronized (LocationFeed.class) {
            now = new ArrayList<>(receivers);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Consumer<Location> receiver : now) {
            main.post(() -> receiver.accept(new Location(location)));
        }
    }
}
