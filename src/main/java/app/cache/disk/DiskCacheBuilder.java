/*
 * Collects settings for a disk cache, and build() turns them into an S4 i instance. The size is
 * taken as a fraction of the volume that holds the directory, clamped between the minimum and
 * maximum.
 */
package app.cache.disk;


import kotlinx.coroutines.Dispatchers;

import S4.i;

import android.os.StatFs;

import java.io.File;

import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheBuilder {
    public final FileSystem fileSystem;
    /**
     * Must be set before build(), which throws IllegalStateException otherwise.
     */
    public Path directory;
    public final Yu.c_2 dispatcher;
    /**
     * Zero or a negative value makes build() pass a size of 0.
     */
    public double maxSizeFraction;
    public long minimumSize;
    public long maximumSize;

    public DiskCacheBuilder() {
        this.fileSystem = FileSystem.SYSTEM;
        this.maxSizeFraction = 0.02; // 2% of the volume size
        this.minimumSize = 10485760L; // 10 MB minimum
        this.maximumSize = 262144000L; // 250 MB maximum
        Yu.d_2 defaultScheduler = Dispatchers.getDefault();
        this.dispatcher = Yu.c_2.b;
    }



    public final i build() {
        Path dir = this.directory;
        if (dir == null) {
            throw new IllegalStateException("directory == null");
        }

        long size;
        if (this.maxSizeFraction > 0.0d) {
            try {
                File file = dir.toFile();

                // Creates the directory, one level only, so StatFs can query its volume.
                file.mkdir();

                StatFs statFs = new StatFs(file.getAbsolutePath());
                // Example with the defaults: a 64 GB volume gives about 1.28 GB, which is clamped
                // to 250 MB; a 256 MB volume gives about 5 MB, which is raised to 10 MB.
                long blockCount = statFs.getBlockCountLong();
                long blockSize = statFs.getBlockSizeLong();
                // A fraction of the whole volume, kept between the minimum and maximum size.
                size = RangesKt.coerceIn((long) (this.maxSizeFraction * (blockSize * blockCount)),
                        this.minimumSize, this.maximumSize);
            }
             catch (Exception e) {
                // Any exception, such as a path StatFs cannot read, falls back to minimumSize.
                size = this.minimumSize;
            }
        } else {
            size = 0L;
        }

        return new i(
                size,
                dir,
                this.fileSystem,
                this.dispatcher
        );
    }
}
