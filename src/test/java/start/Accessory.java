package start;

import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * The USB accessory: the head unit, whose stand-in (standin.headunit.HeadUnit) carries the
 * accessory link over a loopback TCP connection on start.accessory (default 4100). It counts as
 * plugged in while the stand-in listens there. The usb process's UsbManager then reports it, and
 * openAccessory connects to the stand-in and hands out that socket's file descriptor. In the main
 * process, plugging it in starts the activity that answers USB_ACCESSORY_ATTACHED, as Android
 * does.
 */
final class Accessory {

    /** The head unit identifies as the car brand's accessory. */
    static final UsbAccessory HEAD_UNIT = new UsbAccessory("BMW", "BMW", "head unit", "1.0", null, "0");

    private static boolean sPlugged;

    private static long sNextLook;

    private Accessory() {
    }

    private static int port() {
        return Integer.getInteger("start.accessory", 4100);
    }

    /** Whether a loopback socket listens on the accessory port (Linux: /proc/net/tcp). */
    static boolean plugged() {
        String port = String.format(Locale.ROOT, ":%04X", port());
        for (String table : new String[] {"/proc/net/tcp", "/proc/net/tcp6"}) {
            try {
                for (String line : Files.readAllLines(Paths.get(table))) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length > 3 && f[1].endsWith(port) && f[3].equals("0A")) {
                        return true;
                    }
                }
            } catch (IOException e) {
                // no such table
            }
        }
        return false;
    }

    /** Looks once a second whether the head unit was plugged in or out. */
    static void watch() {
        if (System.currentTimeMillis() < sNextLook) {
            return;
        }
        sNextLook = System.currentTimeMillis() + 1000;
        boolean plugged = plugged();
        if (plugged && !sPlugged) {
            Host.print("[usb] accessory attached");
            Activities.start(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
                    .putExtra(UsbManager.EXTRA_ACCESSORY, HEAD_UNIT)
                    .setPackage(Processes.app().getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (!plugged && sPlugged) {
            Host.print("[usb] accessory detached");
        }
        sPlugged = plugged;
    }

    @Implements(UsbManager.class)
    public static class UsbShadow extends ShadowUsbManager {

        @Implementation
        @Override
        protected UsbAccessory[] getAccessoryList() {
            return plugged() ? new UsbAccessory[] {HEAD_UNIT} : null;
        }

        @Implementation
        @Override
        protected ParcelFileDescriptor openAccessory(UsbAccessory accessory) {
            try {
                SocketChannel link = SocketChannel.open(
                        new InetSocketAddress(InetAddress.getLoopbackAddress(), port()));
                Field fd = link.getClass().getDeclaredField("fd");
                fd.setAccessible(true);
                return new Descriptor(link, (FileDescriptor) fd.get(link));
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("cannot open the accessory link: " + e, e);
            }
        }
    }

    /** The accessory's descriptor: that of the socket linked to the head unit. */
    private static final class Descriptor extends ParcelFileDescriptor {

        private final SocketChannel mLink;

        private final FileDescriptor mFd;

        Descriptor(SocketChannel link, FileDescriptor fd) {
            super((ParcelFileDescriptor) null);
            mLink = link;
            mFd = fd;
        }

        @Override
        public FileDescriptor getFileDescriptor() {
            return mFd;
        }

        @Override
        public void close() throws IOException {
            if (mFd.valid()) {
                mLink.close();
            }
        }
    }
}
