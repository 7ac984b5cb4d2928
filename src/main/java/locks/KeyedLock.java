package locks;

import common.LockMap;

import app.dispatch.HttpCall;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final LockMap lockMapGuard = new LockMap(16);
    public static final LinkedHashMap locksByName = new LinkedHashMap();

    public final ReentrantLock lock;
    public final HttpCall fileLock;

    public KeyedLock(String name, boolean enableFileLock) {
        ReentrantLock reentrantLock;
        // Lock the static LockMap to atomically get-or-create the locks entry
        synchronized (lockMapGuard) {
            Object existingLock = locksByName.get(name);
            if (existingLock == null) {
                existingLock = new ReentrantLock();
                locksByName.put(name, existingLock);
            }
            reentrantLock = (ReentrantLock) existingLock;
        }
        this.lock = reentrantLock;
        // If file locking enabled, create HttpCall holder with the name
        this.fileLock = enableFileLock ? new HttpCall(name) : null;
    }
}
