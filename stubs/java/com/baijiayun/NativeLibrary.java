/* Stand-in for the vendor's renamed WebRTC fork (com.baijiayun, not served; org.webrtc cannot stand under
 * these names): only the members the project calls. */
package com.baijiayun;

/** Loads the native library once; isLoaded tells whether it succeeded. */
public class NativeLibrary {
    public interface NativeLibraryLoader {
        boolean load(String name);
    }

    public static class DefaultLoader implements NativeLibraryLoader {
        @Override
        public boolean load(String name) {
            try {
                System.loadLibrary(name);
                return true;
            } catch (UnsatisfiedLinkError e) {
                Logging.e("NativeLibrary", "Failed to load native library: " + name, e);
                return false;
            }
        }
    }

    private static boolean libraryLoaded;

    public static synchronized void initialize(NativeLibraryLoader loader, String libraryName) {
        if (!libraryLoaded) {
            libraryLoaded = loader.load(libraryName);
        }
    }

    public static synchronized boolean isLoaded() {
        return libraryLoaded;
    }
}
