/*
 * Collects settings for a disk cache and turns them into a DiskCacheImpl. directory must be
 * assigned before build(). build() sizes the cache from the volume holding that directory, then
 * hands size, directory, file system and dispatcher to the new instance.
 */
package app.cache;

import okio.FileSystem;
import okio.Path;

import kotlinx.coroutines.Dispatchers;

import Yu.c_2;
import Yu.d_2;

import android.os.StatFs;

import java.io.File;

import nt.o_2;

public final class DiskCacheBuilder {
    public final FileSystem fileSystem;
    public Path directory;
    public final double maxSizePercent;
    public final long minSize;
    public final long maxSize;
    public final c_2 dispatcher;

    public DiskCacheBuilder() {
        this.fileSystem = FileSystem.SYSTEM;
        this.maxSizePercent = 0.02;
        // 10485760 is 10 MiB and 262144000 is 250 MiB; 0.02 means 2% of the volume.
        this.minSize = 10485760L;
        this.maxSize = 262144000L;
        d_2 coroutineContextElement = Dispatchers.getDefault();
        this.dispatcher = c_2.b;
    }

    public final DiskCacheImpl build() {
        long size;
        Path dir = this.directory;
        if (dir == null) {
            throw new IllegalStateException("directory == null");
        }
        double d = this.maxSizePercent;
        if (d > 0.0) {
            try {
                File file = dir.toFile();
                // The directory is created first so StatFs has an existing path to measure. Any
                // exception here falls back to minSize. Example: 1,000,000 blocks of 4096 bytes at
                // 2% gives 81,920,000 bytes, inside both bounds.
                file.mkdir();
                String absolutePath = file.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                // A share of the volume's total size, kept between minSize and maxSize.
                size = o_2.e((long) (statFs.getBlockCountLong() * d * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
            } catch (Exception unused) {
                size = this.minSize;
            }
        } else {
            // A percentage of zero or less gives size 0 without touching the volume.
            size = 0L;
        }
        return new DiskCacheImpl(size, dir, this.fileSystem, this.dispatcher);
    }
}
